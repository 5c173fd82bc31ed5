// Stand-in for the Smaato SDK's VAST model Ad (the SDK is served by no registry). No member is called;
// only its Builder is handed to the parser helpers.
package com.smaato.sdk.video.vast.model;

public class Ad {

    public static class Builder {
    }
}

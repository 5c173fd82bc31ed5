// Stand-in for the Smaato SDK's VAST model Icon (the SDK is served by no registry). No member is called;
// only its Builder is handed to the parser helpers.
package com.smaato.sdk.video.vast.model;

public class Icon {

    public static class Builder {
    }
}

// Stand-in for the Smaato SDK's ImageTarget (the SDK is served by no registry): where a loaded image, or
// its failure, goes. The stand-in target keeps nothing.
package com.smaato.sdk.res;

public class ImageTarget {

    public void onFailure(String url, Throwable error) {
    }
}

// Stand-in for the Smaato SDK's AdLoaderException (the SDK is served by no registry).
package com.smaato.sdk.core.ad;

public class AdLoaderException extends Exception {

    public AdLoaderException() {
    }

    public AdLoaderException(String message) {
        super(message);
    }
}

// Stand-in for the Smaato SDK's AdPresenterBuilderException (the SDK is served by no registry): a build
// failure with its error kind and cause.
package com.smaato.sdk.core.ad;

public class AdPresenterBuilderException extends Exception {

    public final AdPresenterBuilder.Error error;

    public AdPresenterBuilderException(AdPresenterBuilder.Error error, Exception cause) {
        super(String.valueOf(error), cause);
        this.error = error;
    }
}

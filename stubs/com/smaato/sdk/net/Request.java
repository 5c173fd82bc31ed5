// Stand-in for the Smaato SDK's net Request (the SDK is served by no registry): a GET of one url.
package com.smaato.sdk.net;

public class Request {

    public final String url;

    protected Request(String url) {
        this.url = url;
    }

    public static Request get(String url) {
        return new Request(url);
    }
}

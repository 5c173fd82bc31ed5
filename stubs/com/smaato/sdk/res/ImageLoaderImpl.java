// Stand-in for the Smaato SDK's ImageLoaderImpl (the SDK is served by no registry). It holds the client
// that downloads images; b_2 is the SDK's load lambda (url a, owning loader this$0), kept under
// the name the callers use.
package com.smaato.sdk.res;

import com.smaato.sdk.net.HttpClient;

public class ImageLoaderImpl {

    public HttpClient httpClient = new HttpClient();

    public static class b_2 {
        public String a;
        public ImageLoaderImpl this$0;
    }
}

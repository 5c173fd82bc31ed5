// Stand-in for the Smaato SDK's SomaApiContext (the SDK is served by no registry): an ad request together
// with the server's response to it.
package com.smaato.sdk.core.framework;

import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.api.ApiAdResponse;

public class SomaApiContext {

    public final ApiAdRequest apiAdRequest;
    public final ApiAdResponse apiAdResponse;

    public SomaApiContext(ApiAdRequest apiAdRequest, ApiAdResponse apiAdResponse) {
        this.apiAdRequest = apiAdRequest;
        this.apiAdResponse = apiAdResponse;
    }

    public ApiAdRequest getApiAdRequest() {
        return apiAdRequest;
    }

    public ApiAdResponse getApiAdResponse() {
        return apiAdResponse;
    }
}

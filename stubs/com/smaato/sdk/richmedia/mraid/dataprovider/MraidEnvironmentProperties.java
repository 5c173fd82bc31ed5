// Stand-in for the Smaato SDK's MraidEnvironmentProperties (the SDK is served by no registry): the app
// package and ad request an MRAID ad is shown for, made by its Builder.
package com.smaato.sdk.richmedia.mraid.dataprovider;

import com.smaato.sdk.core.api.ApiAdRequest;

public class MraidEnvironmentProperties {

    public final String packageName;
    public final ApiAdRequest apiAdRequest;

    protected MraidEnvironmentProperties(String packageName, ApiAdRequest apiAdRequest) {
        this.packageName = packageName;
        this.apiAdRequest = apiAdRequest;
    }

    public static class Builder {

        private final String packageName;
        private final ApiAdRequest apiAdRequest;

        public Builder(String packageName, ApiAdRequest apiAdRequest) {
            this.packageName = packageName;
            this.apiAdRequest = apiAdRequest;
        }

        public MraidEnvironmentProperties build() {
            return new MraidEnvironmentProperties(packageName, apiAdRequest);
        }
    }
}

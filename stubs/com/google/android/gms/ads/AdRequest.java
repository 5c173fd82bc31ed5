// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served by a registry): an empty
// request made by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the Smaato SDK's BannerError (the SDK is served by no registry). Only the value the
// callers name.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    AD_UNLOADED
}

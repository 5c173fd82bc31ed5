// Stand-in for an obfuscated class of the Smaato SDK (com.smaato.sdk.richmedia.ad.c, the rich media ad
// presenter builder; the SDK is served by no registry), kept under the name the callers use. f is its
// cache of loaded web views.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;

public class c_2 implements AdPresenterBuilder {

    public LoadedWebViewCache f = new LoadedWebViewCache();
}

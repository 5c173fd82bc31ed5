// Stand-in for a class of the Smaato SDK (com.smaato.sdk.richmedia.ad.c, the rich media ad
// presenter builder; the SDK is served by no registry), kept under the name the callers use. e is its
// loader of rich media content, f its cache of loaded web views.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;

import richmedia.RichMediaLoader;

public class c_2 implements AdPresenterBuilder {

    public RichMediaLoader e;
    public LoadedWebViewCache f = new LoadedWebViewCache();
}

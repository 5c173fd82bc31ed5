// Stand-in for a class of the Smaato SDK's in-app browser (com.smaato.sdk.core.browser.a;
// the SDK is served by no registry), kept under the name the callers use. Callers reach the browser's
// WebView through b.e and clear the listener field f.
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

public class a_2 {

    public B b = new B();
    public Object f;

    /** Holds the browser's WebView (the SDK's own name for this type is not known). */
    public static class B {
        public WebView e;
    }
}

// Stand-in for the Appnext SDK's OnAdClosed callback (not served by a registry).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}

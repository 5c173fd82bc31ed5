// Stand-in for the Appnext SDK's OnAdOpened callback (not served by a registry).
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}

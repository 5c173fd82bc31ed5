// Stand-in for the Appnext SDK's OnAdClicked callback (not served by a registry).
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}

// Stand-in for the Appnext SDK's OnVideoEnded callback (not served by a registry).
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}

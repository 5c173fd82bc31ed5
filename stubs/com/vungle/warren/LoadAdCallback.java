// Stand-in for Vungle 6's LoadAdCallback (vungle-android-sdk, not served by a registry).
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}

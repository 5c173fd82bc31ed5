// Stand-in for Vungle 6's VungleException (vungle-android-sdk, not served by a registry). The code's
// obfuscated names ig.a_2, aderror.AdError2 and aderrors.AdError2 are this class (ALIASES.md).
package com.vungle.warren.error;

public class VungleException extends Exception {

    public VungleException(String message) {
        super(message);
    }
}

// Stand-in for Vungle 6's VungleException (vungle-android-sdk, not served by a registry).
package com.vungle.warren.error;

public class VungleException extends Exception {

    /**
     * Built from a message here; the SDK's VungleException is built from an int code.
     */
    public VungleException(String message) {
        super(message);
    }
}

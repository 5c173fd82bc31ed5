/*
 * Reads the premium flag from TokenStore's user info and maps a missing value to 0, which avoids
 * unboxing a null.
 */
package com.paypal.pyplcheckout.utils;

import auth.TokenStore;

/** The logged-in user's premium flag, 0 when there is none. */
public final class e_2 {
    private e_2() {
    }

    public static int a(TokenStore authManager) {
        Integer premium = authManager.getUserInfo().getPremium();
        return premium == null ? 0 : premium;
    }
}

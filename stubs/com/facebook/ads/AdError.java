// Stand-in for Facebook Audience Network's AdError (audience-network-sdk, not served by a registry): a
// plain error payload; toString() gives its message.
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return message + " (" + code + ")";
    }
}

// Stand-in for the ironSource mediation SDK's IronSourceError (mediationsdk, not served by a registry):
// a plain error payload; toString() gives its message.
package com.ironsource.mediationsdk.logger;

/**
 * Has no getErrorCode or getErrorMessage, unlike the SDK's IronSourceError.
 */
public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return message + " (" + code + ")";
    }
}

// Stand-in for the Smaato SDK's Whatever (the SDK is served by no registry): the one "no value" value.
package com.smaato.sdk.core.util;

public final class Whatever {

    public static final Whatever INSTANCE = new Whatever();

    private Whatever() {
    }
}

// Stand-in for the Smaato SDK's Providers (the SDK is served by no registry). nullSafe(p) wraps a
// provider so that a null provider or a null value fails with NullPointerException.
package com.smaato.sdk.inject;

import com.smaato.sdk.core.util.Objects;

public final class Providers {

    private Providers() {
    }

    public static <T> Provider<T> nullSafe(Provider<T> provider) {
        Objects.requireNonNull(provider);
        return () -> Objects.requireNonNull(provider.get());
    }
}

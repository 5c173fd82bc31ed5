// Stand-in for the Smaato SDK's Supplier (com.smaato.sdk.core.util.fi; the SDK is served by no registry).
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}

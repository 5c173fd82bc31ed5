// Stand-in for the Smaato SDK's NullableSupplier (com.smaato.sdk.core.util.fi; the SDK is served by no
// registry): a supplier that may answer null.
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}

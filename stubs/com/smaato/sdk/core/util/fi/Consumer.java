// Stand-in for the Smaato SDK's Consumer (com.smaato.sdk.core.util.fi; the SDK is served by no registry).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}

// Stand-in for the Smaato SDK's BiConsumer (com.smaato.sdk.core.util.fi; the SDK is served by no registry).
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}

// Stand-in for the Smaato SDK's video NonNullConsumer (the SDK is served by no registry).
package com.smaato.sdk.video.fi;

public interface NonNullConsumer {
    void accept(Object value);
}

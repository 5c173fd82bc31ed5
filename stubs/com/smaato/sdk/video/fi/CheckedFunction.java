// Stand-in for the Smaato SDK's video CheckedFunction (the SDK is served by no registry).
package com.smaato.sdk.video.fi;

public interface CheckedFunction {
    Object apply(Object value);
}

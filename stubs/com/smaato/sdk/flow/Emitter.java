// Stand-in for the Smaato SDK's flow Emitter (the SDK is served by no registry). No member is called; it
// is only handed to the rich media web view's callback.
package com.smaato.sdk.flow;

public interface Emitter {
}

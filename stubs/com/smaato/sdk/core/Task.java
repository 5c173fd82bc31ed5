// Stand-in for the Smaato SDK's Task (the SDK is served by no registry). No member is called; the
// Listener is only passed along to the VAST parsing helper.
package com.smaato.sdk.core;

public class Task {

    public interface Listener {
    }
}

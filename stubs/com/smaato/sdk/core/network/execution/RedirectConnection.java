// Stand-in for the Smaato SDK's RedirectConnection (the SDK is served by no registry).
package com.smaato.sdk.core.network.execution;

public interface RedirectConnection {
    TaskStepResult go(String url, int attempt);
}

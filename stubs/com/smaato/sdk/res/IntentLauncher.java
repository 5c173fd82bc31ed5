// Stand-in for the Smaato SDK's IntentLauncher (the SDK is served by no registry). No member is called.
package com.smaato.sdk.res;

public interface IntentLauncher {
}

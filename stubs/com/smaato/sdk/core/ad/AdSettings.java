// Stand-in for the Smaato SDK's AdSettings (the SDK is served by no registry). No member is called.
package com.smaato.sdk.core.ad;

public class AdSettings {
}

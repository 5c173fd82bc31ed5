// Stand-in for the Smaato SDK's SmaDeepLink (the SDK is served by no registry). No member is called.
package com.smaato.sdk.deeplink;

public class SmaDeepLink {
}

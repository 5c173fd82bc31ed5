// Stand-in for the Smaato SDK's VastResult (the SDK is served by no registry). No member is called.
package com.smaato.sdk.video.vast.build;

public class VastResult {
}

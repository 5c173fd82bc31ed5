// Stand-in for the Smaato SDK's VastMediaFileScenario (the SDK is served by no registry). No member is
// called.
package com.smaato.sdk.video.vast.model;

public class VastMediaFileScenario {
}

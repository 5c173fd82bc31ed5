// Stand-in for the Smaato SDK's VastScenario (the SDK is served by no registry): one VAST ad's scenario,
// with the media file scenario the icon presenter is made for.
package com.smaato.sdk.video.vast.model;

public class VastScenario {

    public VastMediaFileScenario vastMediaFileScenario;
}

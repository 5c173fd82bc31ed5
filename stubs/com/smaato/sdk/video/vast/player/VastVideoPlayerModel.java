// Stand-in for the Smaato SDK's VastVideoPlayerModel (the SDK is served by no registry). No member is called.
package com.smaato.sdk.video.vast.player;

public class VastVideoPlayerModel {
}

// Stand-in for the Smaato SDK's VideoPlayerPreparer (the SDK is served by no registry). No member is called.
package com.smaato.sdk.video.vast.player;

public class VideoPlayerPreparer {
}

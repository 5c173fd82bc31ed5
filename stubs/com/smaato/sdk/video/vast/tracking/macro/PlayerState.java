// Stand-in for the Smaato SDK's VAST PlayerState (the SDK is served by no registry). No member is called.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}

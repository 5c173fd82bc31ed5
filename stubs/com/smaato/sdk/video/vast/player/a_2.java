// Stand-in for a class of the Smaato SDK (com.smaato.sdk.video.vast.player.a, a type of the
// VAST player's state machine; the SDK is served by no registry), kept under the name the callers use.
// No member is called.
package com.smaato.sdk.video.vast.player;

public class a_2 {
}

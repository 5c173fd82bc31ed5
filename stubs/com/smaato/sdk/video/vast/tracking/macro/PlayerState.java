// Compile shell: stand-in for the Smaato SDK's PlayerState; area L fills it.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}

// Compile shell: stand-in for the Smaato SDK's VastBeaconEvent; area L fills it.
package com.smaato.sdk.video.vast.model;

public class VastBeaconEvent {
}

// Compile shell: stand-in for the Smaato SDK's VastElementView; area L fills it.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {

    public static void b(VastElementView view) {
    }
}

// Compile shell: stand-in for Google Cast's CastStateListener; area J fills it.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}

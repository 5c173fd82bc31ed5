// Stand-in for Google Cast's CastStateListener (play-services-cast-framework, not served by a
// registry): told the new CastState when it changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}

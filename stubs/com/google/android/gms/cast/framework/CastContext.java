// Stand-in for Google Cast's CastContext (play-services-cast-framework, not served by a registry): one
// per process, made on the first getSharedInstance. It starts with no cast device
// (NO_DEVICES_AVAILABLE). A change of state is posted to the main looper for each listener registered
// when it runs.
// Test hooks (not the SDK's API): the static setDevicesAvailable(true/false) switches the state between
// NOT_CONNECTED and NO_DEVICES_AVAILABLE (a connected session is left alone); SessionManager.connect
// connects a device; the static reset() drops the shared instance, its session and the devices.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext sharedInstance;
    static boolean devicesAvailable;

    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> listeners = new ArrayList<>();
    /**
     * Unlike the SDK, which has getCastState, this state can be read only through listener calls.
     */
    private int castState = devicesAvailable ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;

    private CastContext() {
    }

    /**
     * Ignores the context and never throws, whereas the SDK requires the main thread and an
     * options provider declared in the manifest.
     */
    public static CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    void setCastState(int newState) {
        if (newState == castState) {
            return;
        }
        castState = newState;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CastStateListener listener : new ArrayList<>(listeners)) {
                listener.onCastStateChanged(newState);
            }
        });
    }

    // Test hooks.

    public static void setDevicesAvailable(boolean available) {
        devicesAvailable = available;
        if (sharedInstance != null && sharedInstance.castState != CastState.CONNECTED) {
            sharedInstance.setCastState(available ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE);
        }
    }

    public static void reset() {
        sharedInstance = null;
        devicesAvailable = false;
    }
}

// Stand-in for Google Cast's SessionManager (play-services-cast-framework, not served by a registry).
// There is no cast device unless a test connects one: getCurrentCastSession() is null until then.
// endCurrentSession disconnects the current session (state NOT_CONNECTED).
// Test hook (not the SDK's API): the static connect(context) connects a device: a new connected
// CastSession with an empty receiver becomes current, and the state becomes CONNECTED.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class SessionManager {
    private final CastContext castContext;
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /**
     * stopCasting is ignored; in the SDK, true also stops the receiver app, while here the session
     * only disconnects.
     */
    public void endCurrentSession(boolean stopCasting) {
        if (currentSession == null) {
            return;
        }
        currentSession.connected = false;
        currentSession = null;
        castContext.setCastState(CastState.NOT_CONNECTED);
    }

    // Test hook.

    public static CastSession connect(Context context) {
        CastContext castContext = CastContext.getSharedInstance(context);
        SessionManager sessionManager = castContext.getSessionManager();
        if (sessionManager.currentSession != null) {
            sessionManager.currentSession.connected = false;
        }
        sessionManager.currentSession = new CastSession();
        CastContext.devicesAvailable = true;
        castContext.setCastState(CastState.CONNECTED);
        return sessionManager.currentSession;
    }
}

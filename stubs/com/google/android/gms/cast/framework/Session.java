// Stand-in for Google Cast's Session (play-services-cast-framework, not served by a registry): a
// session with a cast device, connected until SessionManager ends it.
package com.google.android.gms.cast.framework;

public class Session {
    boolean connected = true;

    Session() {
    }

    public boolean isConnected() {
        return connected;
    }
}

// Stand-in for Google Cast's CastSession (play-services-cast-framework, not served by a registry): a
// session whose receiver is an in-memory RemoteMediaClient.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() {
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Never null here, even after the session ends, whereas the SDK's can return null.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}

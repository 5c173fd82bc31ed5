// Stand-in for Google Cast's MediaStatus (play-services-cast, not served by a registry): a snapshot of
// the receiver's queue, its current item id and repeat mode, made by RemoteMediaClient.getMediaStatus.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaStatus {
    public static final int REPEAT_MODE_REPEAT_OFF = 0;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;
    private final int queueRepeatMode;

    // Stand-in only: RemoteMediaClient makes the snapshot.
    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId, int queueRepeatMode) {
        this.queueItems = Collections.unmodifiableList(new ArrayList<>(queueItems));
        this.currentItemId = currentItemId;
        this.queueRepeatMode = queueRepeatMode;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public int getQueueRepeatMode() {
        return queueRepeatMode;
    }
}

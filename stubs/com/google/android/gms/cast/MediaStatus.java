// Stand-in for Google Cast's MediaStatus (play-services-cast, not served by a registry): a snapshot of
// the receiver's queue and its current item id, made by RemoteMediaClient.getMediaStatus.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaStatus {
    public static final int REPEAT_MODE_REPEAT_OFF = 0;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;

    // Stand-in only: RemoteMediaClient makes the snapshot.
    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId) {
        this.queueItems = Collections.unmodifiableList(new ArrayList<>(queueItems));
        this.currentItemId = currentItemId;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }
}

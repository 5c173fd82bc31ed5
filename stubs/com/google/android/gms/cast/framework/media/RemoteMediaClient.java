// Stand-in for Google Cast's RemoteMediaClient (play-services-cast-framework, not served by a registry):
// the receiver of a cast session, kept in memory. It holds a real queue: every item it takes gets the
// next item id (1, 2, 3, ...); one item is current; the player plays or is paused.
// - queueLoad: the queue is replaced; the item at startIndex is current and plays.
// - queueInsertAndPlayItem: inserted before that item id (0 or an unknown id: at the end); it becomes
//   current and plays.
// - queueInsertItems: inserted before that item id (0 or unknown: at the end).
// - queueAppendItem: added at the end.
// - load: the queue becomes that one item, current; it plays when autoplay is true.
// An item added to an empty queue becomes current. getMediaStatus() is null while the queue is empty.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteMediaClient {
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int nextItemId = 1;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private boolean playing;

    /**
     * repeatMode and customData are ignored here and the queue changes at once, while the real
     * RemoteMediaClient sends each queue request to the receiver and returns a PendingResult, its
     * queue changing only when the receiver reports back.
     */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        queue.clear();
        currentItemId = MediaQueueItem.INVALID_ITEM_ID;
        insert(Arrays.asList(items), queue.size());
        if (!queue.isEmpty()) {
            int start = startIndex >= 0 && startIndex < queue.size() ? startIndex : 0;
            currentItemId = queue.get(start).getItemId();
            playing = true;
        }
    }

    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        List<MediaQueueItem> added = insert(Arrays.asList(item), positionOf(insertBeforeItemId));
        currentItemId = added.get(0).getItemId();
        playing = true;
    }

    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        insert(Arrays.asList(items), positionOf(insertBeforeItemId));
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        insert(Arrays.asList(item), queue.size());
    }

    /**
     * playPositionMs is ignored in this stub, so the item starts from its beginning, whereas the
     * real load asks the receiver to start playback at that position.
     */
    public void load(MediaInfo mediaInfo, boolean autoplay, long playPositionMs) {
        queue.clear();
        currentItemId = MediaQueueItem.INVALID_ITEM_ID;
        insert(Arrays.asList(new MediaQueueItem.Builder(mediaInfo).setAutoplay(autoplay).build()), 0);
        playing = autoplay;
    }

    /**
     * Built from local state on every call, unlike the real client, which returns the last status
     * the receiver sent and null until one has arrived.
     */
    public MediaStatus getMediaStatus() {
        if (queue.isEmpty()) {
            return null;
        }
        return new MediaStatus(queue, currentItemId);
    }

    public MediaInfo getMediaInfo() {
        for (MediaQueueItem item : queue) {
            if (item.getItemId() == currentItemId) {
                return item.getMedia();
            }
        }
        return null;
    }

    public boolean isPlaying() {
        return playing && !queue.isEmpty();
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    // The queue position of that item id; the end for 0 or an unknown id.
    private int positionOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return queue.size();
    }

    // Takes copies of the items, each with the next item id, at that position; returns them.
    private List<MediaQueueItem> insert(List<MediaQueueItem> items, int position) {
        List<MediaQueueItem> added = new ArrayList<>();
        for (MediaQueueItem item : items) {
            added.add(new MediaQueueItem.Builder(item).setItemId(nextItemId++).build());
        }
        queue.addAll(position, added);
        if (currentItemId == MediaQueueItem.INVALID_ITEM_ID && !added.isEmpty()) {
            currentItemId = added.get(0).getItemId();
        }
        return added;
    }
}

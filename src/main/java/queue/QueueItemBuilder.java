/*
 * Rebuilds a cast queue as an array: the existing items come first, in list order, and the new one
 * goes last, at index items.size().
 */
package queue;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public class QueueItemBuilder {
    /** The old items without their ids, then the new item. */
    public static MediaQueueItem[] build(List<MediaQueueItem> items, MediaQueueItem item) {
        MediaQueueItem[] all = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            // An empty list gives a one-element array holding just the new item.
            all[i] = new MediaQueueItem.Builder(items.get(i)).clearItemId().build();
        }
        all[items.size()] = item;
        return all;
    }
}

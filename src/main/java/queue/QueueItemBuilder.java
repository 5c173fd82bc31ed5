// Compile shell: area J fills it.
package queue;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public class QueueItemBuilder {
    public static MediaQueueItem[] build(List<MediaQueueItem> items, MediaQueueItem item) {
        return null;
    }
}

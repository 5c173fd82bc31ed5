/*
 * Builds a Cast queue item for info, with autoplay and a preload time in seconds.
 */
package app.dispatch;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

public class MediaQueueItems {
    public static MediaQueueItem create(MediaInfo info, boolean autoplay, double preloadSec) {
        return new MediaQueueItem.Builder(info).setAutoplay(autoplay).setPreloadTime(preloadSec).build();
    }
}

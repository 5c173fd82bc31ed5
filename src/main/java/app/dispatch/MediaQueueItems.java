// Compile shell: area J fills it.
package app.dispatch;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

public class MediaQueueItems {
    public static MediaQueueItem create(MediaInfo info, boolean autoplay, double preloadSec) {
        return null;
    }
}

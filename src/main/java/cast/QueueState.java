// Compile shell: area J fills it.
package cast;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public class QueueState {
    public boolean active;
    public List<MediaQueueItem> items;

    public static QueueState from(Context context) {
        return null;
    }

    public int size() {
        return 0;
    }

    public int currentIndex() {
        return 0;
    }

    public int nextIndexOf(int itemId) {
        return 0;
    }
}

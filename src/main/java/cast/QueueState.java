/*
 * Takes a snapshot of the cast receiver's queue. When a session is connected it keeps that queue
 * in a static field. With no live status it hands back that kept queue and marks it active. The
 * popup in CastSender reads the snapshot, and the lookup helpers search its items.
 */
package cast;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

/** A snapshot of the remote queue; active = detached (kept from an earlier session, not on the receiver). */
public class QueueState {
    /**
     * Shared by every caller in the process, and written only when a connected session reports a
     * status.
     */
    private static QueueState last;

    public boolean active;
    public List<MediaQueueItem> items = new ArrayList<>();
    private int currentItemId;

    public static QueueState from(Context context) {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        MediaStatus status = session != null && session.isConnected() ? session.getRemoteMediaClient().getMediaStatus() : null;
        QueueState state = new QueueState();
        if (status != null) {
            // The list is taken as the receiver returns it.
            state.items = status.getQueueItems();
            state.currentItemId = status.getCurrentItemId();
            last = state;
        } else if (last != null && !last.items.isEmpty()) {
            // The list is shared with last, not copied, so changes made through either one show in
            // both.
            state.items = last.items;
            state.currentItemId = last.currentItemId;
            state.active = true;
        }
        return state;
    }

    public int size() {
        return items.size();
    }

    public int currentIndex() {
        // Returns the stored current item id, the value taken from getCurrentItemId.
        return currentItemId;
    }

    /**
     * Finds the position of an item id by a linear search. With ids [5, 7, 9], 7 gives 1 and an id
     * that is not present gives -1.
     */
    public int nextIndexOf(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}

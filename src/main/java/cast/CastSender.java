/*
 * Turns a picked source into a cast load. It checks for a connected session, builds media info,
 * loads it and opens the expanded controls. It also shows the queue action menu, inflates the cast
 * menu, adds or removes cast state listeners and handles the intro overlay. The popup and
 * QueueState share the static last-queue snapshot.
 */
package cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.thaidramapro.R;
import com.thaidramapro.ui.player.cast.ExpandedControlsActivity;

import ads.CastMetadataHelper;

/** Sends a picked source to the connected cast session. */
public final class CastSender {

    /** The receiver of a connected session, else null (the caller plays in the app). */
    public static RemoteMediaClient client(Session session) {
        // Returns null for a non-Cast session, for a null session and for a cast session that is
        // not connected.
        return session instanceof CastSession && session.isConnected() ? ((CastSession) session).getRemoteMediaClient() : null;
    }

    public static MediaInfo info(boolean episode, String title, String subtitle, String poster, String url) {
        // The episode flag chooses between the TV show and movie metadata types.
        MediaMetadata md = new MediaMetadata(episode ? MediaMetadata.MEDIA_TYPE_TV_SHOW : MediaMetadata.MEDIA_TYPE_MOVIE);
        md.putString(MediaMetadata.KEY_TITLE, title);
        md.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        // Without a poster the metadata has no image.
        if (poster != null) {
            CastMetadataHelper.addImage(md, new WebImage(Uri.parse(poster)));
        }
        // The stream is marked as buffered, and the metadata built above is attached.
        return new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("videos/mp4").setMetadata(md).build();
    }

    /**
     * The play now / play next / add to queue menu; play next is hidden on a detached queue. After
     * the picked action the receiver's queue is recorded again, so a later session reloads it as
     * that action left it.
     */
    public static void popup(Context context, View anchor, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.cast_queue_popup);
        QueueState state = QueueState.from(context);
        // Play next is hidden only when the snapshot is detached and still holds items. A live
        // queue, or an empty one, keeps it visible.
        popup.getMenu().findItem(R.id.action_play_next).setVisible(!(state.active && state.size() > 0));
        popup.setOnMenuItemClickListener(item -> {
            boolean handled = listener.onMenuItemClick(item);
            // Called for its side effect: with a connected session it updates the stored last
            // queue. The returned state is not needed.
            QueueState.from(context);
            return handled;
        });
        popup.show();
    }

    public static void load(Context context, RemoteMediaClient client, MediaInfo info) {
        // Autoplay is on and playback starts at position 0. The client must not be null, so
        // callers should take it from client() and check it first.
        client.load(info, true, 0);
        // The expanded controls open right after the load is sent, without waiting for it to
        // finish.
        context.startActivity(new Intent(context, ExpandedControlsActivity.class));
    }

    /** Inflates the cast menu; returns its route button. */
    public static MenuItem menu(Activity activity, Menu menu) {
        activity.getMenuInflater().inflate(R.menu.cast_menu, menu);
        // Can return null if cast_menu has no route item.
        return menu.findItem(R.id.media_route_menu_item);
    }

    /** Adds (resume) or removes (pause) the screen's listener; returns the current session. */
    public static CastSession listen(Context context, CastStateListener listener, boolean add) {
        CastContext cast = CastContext.getSharedInstance(context);
        // The session is read before the listener is added or removed. It is null when no cast
        // session exists.
        CastSession session = cast.getSessionManager().getCurrentCastSession();
        if (add) {
            cast.addCastStateListener(listener);
        } else {
            cast.removeCastStateListener(listener);
        }
        return session;
    }

    /** Drops the shown intro overlay and posts the screen's next one while the cast button shows. */
    public static void overlay(IntroductoryOverlay shown, MenuItem item, Runnable next) {
        // An overlay already shown is removed first, so two never stack up.
        if (shown != null) {
            shown.remove();
        }
        if (item != null && item.isVisible()) {
            // Posting to the main looper runs next after the current message, for example once the
            // menu has been laid out. A null or hidden cast item posts nothing.
            new Handler(Looper.getMainLooper()).post(next);
        }
    }
}

/*
 * Handles a tap on one entry in a dialog that lists VideoSource items. The first constructor
 * always sets mode 2, which plays in the app; the second constructor takes the mode as a
 * parameter. Modes 0 and 1 open the entry's URL externally through two different paths, and any
 * other mode calls ActionHandler.playSource with the URL and quality. Context and prefs are
 * reached through holder.outer.outer, and every branch hides the dialog afterward.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.listeners.MediaDetailController.ActionHandler;
import app.listeners.MediaDetailController.ActionHandler.ActionHandlerHost;

import com.thaidramapro.data.local.entity.Media;

import video.VideoSource;
import utils.MediaUtils;

import java.util.ArrayList;

public final class QualityOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final ActionHandlerHost holder;
    public final Media media;
    /**
     * The raw list is cast to VideoSource only at click time, so an element of another type throws
     * ClassCastException then.
     */
    public final ArrayList sources;
    public final int index;
    public final Dialog dialog;

    public QualityOptionClickListener(ActionHandlerHost holder, Media media, ArrayList arrayList, int index, Dialog dialog) {
        // This constructor fixes mode 2, so its clicks always take the default in-app branch.
        this.mode = 2;
        this.holder = holder;
        this.media = media;
        this.sources = arrayList;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * The parameter order differs from the other constructor: sources and index come before media
     * here.
     */
    public QualityOptionClickListener(ActionHandlerHost holder, ArrayList arrayList, int index, Media media, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.sources = arrayList;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionHandlerHost actionHandlerHost;
        Media media;
        ArrayList arrayList;
        int position;
        Dialog dialog;
        // For example, mode 0 with index 1 opens the second source's URL through openExternally;
        // mode 1 uses openExternallyAlternate instead.
        switch (this.mode) {
            case 0:
                actionHandlerHost = this.holder;
                arrayList = this.sources;
                position = this.index;
                media = this.media;
                dialog = this.dialog;
                // index must be a valid position in sources, or get throws
                // IndexOutOfBoundsException.
                MediaUtils.openExternally(actionHandlerHost.outer.outer.context, ((VideoSource) arrayList.get(position)).url, media, actionHandlerHost.outer.outer.prefs);
                dialog.hide();
                return;
            case 1:
                actionHandlerHost = this.holder;
                arrayList = this.sources;
                position = this.index;
                media = this.media;
                dialog = this.dialog;
                MediaUtils.openExternallyAlternate(actionHandlerHost.outer.outer.context, ((VideoSource) arrayList.get(position)).url, media, actionHandlerHost.outer.outer.prefs);
                dialog.hide();
                return;
            default:
                actionHandlerHost = this.holder;
                media = this.media;
                arrayList = this.sources;
                position = this.index;
                dialog = this.dialog;
                // Plays the URL and quality of the tapped element; index is also passed on as the
                // position.
                ActionHandler.playSource(actionHandlerHost.outer, media, ((VideoSource) arrayList.get(position)).url, ((VideoSource) arrayList.get(position)).quality, position);
                // hide() keeps the dialog instance, so it can be shown again.
                dialog.hide();
                return;
        }
    }
}

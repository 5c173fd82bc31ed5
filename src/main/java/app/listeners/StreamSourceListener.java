/*
 * Handles clicks in a source-choice dialog. Type 0 watches and any other value downloads, both
 * using the URL of the first VideoSource in the list, and then the dialog is hidden.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners.MediaDetailController.ActionHandler.CastSourceHolder;
import video.VideoSource;
import utils.MediaUtils;

public final class StreamSourceListener implements View.OnClickListener {
    public final int type;
    public final CastSourceHolder host;
    /**
     * Raw list: it must be non-empty and its first element must be a VideoSource. Otherwise get(0)
     * or the cast throws.
     */
    public final ArrayList sources;
    public final Media media;
    public final Dialog dialog;

    public StreamSourceListener(CastSourceHolder host, ArrayList sources, Media media, Dialog dialog, int type) {
        this.type = type;
        this.host = host;
        this.sources = sources;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CastSourceHolder castSourceHolder = this.host;
                ArrayList arrayList = this.sources;
                Media media = this.media;
                Dialog dialog = this.dialog;
                // Context and settings come from the holder's host controller. Only index 0 is
                // used, however many sources the list holds.
                MediaUtils.watchMedia(castSourceHolder.host.controller.context, ((VideoSource) arrayList.get(0)).url, media, castSourceHolder.host.controller.settings);
                // hide() keeps the dialog instance so it can be shown again, unlike dismiss().
                dialog.hide();
                break;
            default:
                castSourceHolder = this.host;
                arrayList = this.sources;
                media = this.media;
                dialog = this.dialog;
                // Same first-source rule as watching, but hands the URL to downloadMedia instead.
                MediaUtils.downloadMedia(castSourceHolder.host.controller.context, ((VideoSource) arrayList.get(0)).url, media, castSourceHolder.host.controller.settings);
                dialog.hide();
                break;
        }
    }
}

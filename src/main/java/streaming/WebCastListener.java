/*
 * Click listener for a row of a player sheet. It takes the URL of the VideoSource at index in
 * sources, opens it in an outside player chosen by mode, then hides the sheet's dialog.
 */
package streaming;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import streaming.StreamListAdapter.StreamSelectHelper.CastStreamHolder;
import utils.MediaUtils;
import video.VideoSource;

/** The MX Player (1) and web (2) rows of a stream's player sheet. */
public final class WebCastListener implements View.OnClickListener {
    public final CastStreamHolder holder;
    public final ArrayList sources;
    public final int index;
    public final Media media;
    public final Dialog dialog;
    public final int mode;

    public WebCastListener(CastStreamHolder holder, ArrayList sources, int index, Media media, Dialog dialog, int mode) {
        this.holder = holder;
        this.sources = sources;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // sources is a raw list, so its element must be a VideoSource and index must be in range,
        // or the get or the cast throws.
        String url = ((VideoSource) sources.get(index)).url;
        // Only mode 1 picks openExternally; any other mode, 2 included, takes
        // openExternallyAlternate.
        if (mode == 1) {
            MediaUtils.openExternally(holder.helper.outer.context, url, media, holder.helper.outer.settingsManager);
        } else {
            MediaUtils.openExternallyAlternate(holder.helper.outer.context, url, media, holder.helper.outer.settingsManager);
        }
        // hide keeps the dialog so it can be shown again, unlike dismiss.
        dialog.hide();
    }
}

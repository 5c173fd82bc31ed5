/*
 * Click handler for one player row. It reads the URL of the picked VideoSource, passes it with the
 * server and the adapter's media to the MediaUtils launcher chosen by type, and then hides the
 * sheet.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import servers.ServerGroup;
import utils.MediaUtils;
import video.VideoSource;

/** A player row (0 VLC, 1 MX Player, 2 web) of the sheet of a resolved anime download link. */
public final class CastClickListener implements View.OnClickListener {
    public final DetailsAdapter.AdController.SeriesItemHolder holder;
    public final ArrayList items;
    public final int index;
    public final ServerGroup server;
    public final Dialog dialog;
    public final int type;

    public CastClickListener(DetailsAdapter.AdController.SeriesItemHolder holder, ArrayList items, int index, ServerGroup server, Dialog dialog, int type) {
        this.holder = holder;
        this.items = items;
        this.index = index;
        this.server = server;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        DetailsAdapter adapter = holder.controller.adapter;
        // items must hold VideoSource objects and index must be in range, or the cast or the get
        // throws before any player starts.
        String url = ((VideoSource) items.get(index)).url;
        if (type == 0) {
            MediaUtils.playInVlc(adapter.context, url, server, adapter.media);
        } else if (type == 1) {
            MediaUtils.playInMxPlayer(adapter.context, url, server, adapter.media);
        } else {
            MediaUtils.playInWebCast(adapter.context, url, server, adapter.media);
        }
        // hide() is used rather than dismiss(), and it runs after the launch call, whichever
        // player was chosen.
        dialog.hide();
    }
}

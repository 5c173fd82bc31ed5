/*
 * On a tap, opens the source at position in items through MediaUtils.openExternal, reaching the
 * activity through the owner's click handler. It passes the first server group's title and poster,
 * then hides the sheet.
 */
package com.thaidramapro.ui.vallevo;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import history.HistoryEntry;

/** The web row of the series tab's resume sheet: the picked source of the episode in any video app. */
public final class EpisodeWebCastClickListener implements View.OnClickListener {
    public final ValleVoTabFragment owner;
    public final HistoryEntry entry;
    public final ArrayList items;
    public final int position;
    public final Dialog dialog;

    public EpisodeWebCastClickListener(ValleVoTabFragment owner, HistoryEntry entry, ArrayList items, int position, Dialog dialog) {
        this.owner = owner;
        this.entry = entry;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // items must hold VideoSource objects with position in range, and the entry needs at least
        // one server group; otherwise the cast or a get throws.
        utils.MediaUtils.openExternal(owner.clickHandler.this$0, ((video.VideoSource) items.get(position)).url, 2,
                entry.getServerGroups().get(0).getTitle(), entry.getServerGroups().get(0).getPosterPath());
        // hide keeps the dialog instance, unlike dismiss.
        dialog.hide();
    }
}

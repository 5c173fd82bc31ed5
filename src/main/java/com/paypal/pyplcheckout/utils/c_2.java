package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.ui.vallevo.ValleVoTabFragment;

import java.util.ArrayList;

import history.HistoryEntry;

/** An app lambda holder (not PayPal): the web row of the series tab's resume sheet. */
public final class c_2 implements View.OnClickListener {
    public final ValleVoTabFragment owner;
    public final HistoryEntry entry;
    public final ArrayList items;
    public final int position;
    public final Dialog dialog;

    public c_2(ValleVoTabFragment owner, HistoryEntry entry, ArrayList items, int position, Dialog dialog) {
        this.owner = owner;
        this.entry = entry;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        utils.MediaUtils.openExternal(owner.clickHandler.this$0, ((video.VideoSource) items.get(position)).url, 2,
                entry.getServerGroups().get(0).getTitle(), entry.getServerGroups().get(0).getPosterPath());
        dialog.hide();
    }
}

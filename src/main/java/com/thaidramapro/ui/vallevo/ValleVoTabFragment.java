package com.thaidramapro.ui.vallevo;

import android.content.Context;
import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.StreamChoiceListener;
import dialog.SourcePicker;
import history.HistoryEntry;

/** The qualities of a resumed episode's link; the pick plays it (StreamChoiceListener). */
public class ValleVoTabFragment extends SourcePicker {
    public final ValleVoActivity.ClickHandler clickHandler, listener;
    public final History history;
    public final HistoryEntry entry;
    public final Media media;

    public ValleVoTabFragment(ValleVoActivity activity, History history, HistoryEntry entry, Media media) {
        clickHandler = listener = new ValleVoActivity.ClickHandler(activity);
        this.history = history;
        this.entry = entry;
        this.media = media;
    }

    @Override
    protected Context ctx() {
        return clickHandler.this$0;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamChoiceListener(this, entry, l, history, media);
    }

    @Override
    protected void playFirst(String url) {
        ValleVoActivity.launchPlayer(clickHandler.this$0, url, history, entry, media);
    }
}

package com.thaidramapro.ui.animes;

import android.content.Context;
import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.StreamChoiceListener;
import dialog.SourcePicker;
import history.HistoryEntry;

/** The qualities of a resumed episode's link; the pick plays it (StreamChoiceListener). */
public class AnimeTabFragment extends SourcePicker {
    public final AnimeDetailsActivity.ClickHandler clickHandler, listener;
    public final History history;
    public final HistoryEntry entry;
    public final Media media;

    public AnimeTabFragment(AnimeDetailsActivity activity, History history, HistoryEntry entry, Media media) {
        clickHandler = listener = new AnimeDetailsActivity.ClickHandler(activity);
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
        return new StreamChoiceListener(this, l, history, entry, media);
    }

    @Override
    protected void playFirst(String url) {
        AnimeDetailsActivity.launchPlayer(clickHandler.this$0, url, history, entry, media);
    }
}

/*
 * A ResumePicker for a resumed anime episode. The base class keeps the history, entry and media,
 * rows gives the quality list its click listener, and playFirst sends one URL straight to
 * AnimeDetailsActivity.launchPlayer.
 */
package com.thaidramapro.ui.animes;

import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.StreamChoiceListener;
import dialog.ResumePicker;
import history.HistoryEntry;

/** The qualities of a resumed episode's link; the pick plays it (StreamChoiceListener). */
public class AnimeFragment extends ResumePicker<AnimeDetailsActivity.ClickHandler> {

    public AnimeFragment(AnimeDetailsActivity activity, History history, HistoryEntry entry, Media media) {
        // A new ClickHandler wraps the activity, so playFirst can reach it through
        // clickHandler.activity.
        super(new AnimeDetailsActivity.ClickHandler(activity), activity, history, entry, media);
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamChoiceListener(this, l, history, entry, media);
    }

    @Override
    protected void playFirst(String url) {
        AnimeDetailsActivity.launchPlayer(clickHandler.activity, url, history, entry, media);
    }
}

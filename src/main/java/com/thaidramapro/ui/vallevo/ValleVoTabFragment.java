package com.thaidramapro.ui.vallevo;

import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.StreamChoiceListener;
import dialog.ResumePicker;
import history.HistoryEntry;

/** The qualities of a resumed episode's link; the pick plays it (StreamChoiceListener). */
public class ValleVoTabFragment extends ResumePicker<ValleVoActivity.ClickHandler> {

    public ValleVoTabFragment(ValleVoActivity activity, History history, HistoryEntry entry, Media media) {
        super(new ValleVoActivity.ClickHandler(activity), activity, history, entry, media);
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

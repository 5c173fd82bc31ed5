/*
 * Subclass of ValleVoFragment that overrides only the row listener; construction and playing the
 * first URL are inherited unchanged.
 */
package com.thaidramapro.ui.vallevo;

import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.StreamChoiceListener;
import history.HistoryEntry;

/** The qualities of a resumed episode's link; as the other stream mode's, with its own rows. */
public class ValleVoTabFragment extends ValleVoFragment {

    public ValleVoTabFragment(ValleVoActivity activity, History history, HistoryEntry entry, Media media) {
        super(activity, history, entry, media);
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        // Builds the same kind of StreamChoiceListener as the parent, with this subclass instance
        // as its owner and the inherited entry, history and media.
        return new StreamChoiceListener(this, entry, l, history, media);
    }
}

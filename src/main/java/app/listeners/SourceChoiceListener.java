/*
 * Turns a pick in a source list into the stream sheet for that source, passing which to every
 * sheet button as the index into sources. The first three buttons carry modes 0 to 2 and the
 * fourth uses the overload without a mode. The close button and the display come from
 * QualityChoiceListener.show.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import dialog.StreamSheet;

/** A pick in SourceQualityCallback's list: the player sheet for that source. */
public final class SourceChoiceListener implements DialogInterface.OnClickListener {
    public final SourceQualityCallback owner;
    public final ArrayList sources;
    public final LatestEpisodes episode;

    public SourceChoiceListener(SourceQualityCallback owner, ArrayList sources, LatestEpisodes episode) {
        this.owner = owner;
        this.sources = sources;
        this.episode = episode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The context is reached through owner.owner.outer, so that whole chain must be set when
        // the pick happens.
        Dialog dialog = StreamSheet.create(owner.owner.outer.context);
        dialog.findViewById(R.id.vlc).setOnClickListener(new SourceOptionClickListener(owner, sources, which, episode, dialog, 0));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new SourceOptionClickListener(owner, sources, which, episode, dialog, 1));
        dialog.findViewById(R.id.webCast).setOnClickListener(new SourceOptionClickListener(owner, sources, which, episode, dialog, 2));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new SourceOptionClickListener(owner, episode, sources, which, dialog));
        QualityChoiceListener.show(dialog);
    }
}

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
        Dialog d = StreamSheet.create(owner.owner.outer.context);
        d.findViewById(R.id.vlc).setOnClickListener(new SourceOptionClickListener(owner, sources, which, episode, d, 0));
        d.findViewById(R.id.mxPlayer).setOnClickListener(new SourceOptionClickListener(owner, sources, which, episode, d, 1));
        d.findViewById(R.id.webCast).setOnClickListener(new SourceOptionClickListener(owner, sources, which, episode, d, 2));
        d.findViewById(R.id.easyplexPlayer).setOnClickListener(new SourceOptionClickListener(owner, episode, sources, which, d));
        QualityChoiceListener.show(d);
    }
}

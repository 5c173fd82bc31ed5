/*
 * Handles a choice in a latest-episode quality list, where which is the index into the list the
 * user saw. The constructor overload used sets the kind and what sources holds: a HistoryEntry for
 * kind 0 and a list of sources for kinds 1 to 3. Kinds 0 and 3 start playback directly. Kinds 1
 * and 2 open the stream sheet, where every button carries the chosen index, and show wires the
 * close button for both.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import ads.DismissClickListener;
import dialog.StreamSheet;
import history.HistoryEntry;
import video.VideoSource;

/** A pick in a latest-episode quality list: kind 0 plays the link, 1 and 2 open the player sheet, 3 plays the source. */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Set only through the four public overloads, which route to the private constructor, so it is
     * always 0 to 3.
     */
    public final int kind;
    public final Object owner;
    public final LatestEpisodes episode;
    /**
     * Typed Object because kind 0 stores a HistoryEntry and the other kinds store a list; onClick
     * casts it according to kind.
     */
    public final Object sources;

    public QualityChoiceListener(EpisodeLinkSubscriber subscriber, LatestEpisodes episode, HistoryEntry entry) {
        this(0, subscriber, episode, entry);
    }

    public QualityChoiceListener(EpisodeQualityCallback callback, ArrayList sources, LatestEpisodes episode) {
        this(1, callback, episode, sources);
    }

    public QualityChoiceListener(FeaturedQualityCallback callback, LatestEpisodes episode, ArrayList sources) {
        this(2, callback, episode, sources);
    }

    public QualityChoiceListener(QualitySelectionCallback callback, LatestEpisodes episode, ArrayList sources) {
        this(3, callback, episode, sources);
    }

    private QualityChoiceListener(int kind, Object owner, LatestEpisodes episode, Object sources) {
        this.kind = kind;
        this.owner = owner;
        this.episode = episode;
        this.sources = sources;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 0) {
            // Takes the which-th video of the entry's first item, so the list the user picked from
            // must have been built from that same first item.
            AdController.Listener.startStream(((EpisodeLinkSubscriber) owner).presenter, episode,
                    ((HistoryEntry) sources).getItems().get(0).getVideos().get(which).getLink());
        } else if (kind == 3) {
            ((QualitySelectionCallback) owner).owner.playEpisode(episode, ((VideoSource) ((ArrayList) sources).get(which)).url, 0);
        } else if (kind == 1) {
            // Every sheet button receives the chosen index. The first three pass modes 0, 1 and 2,
            // and the fourth uses the overload without a mode.
            EpisodeQualityCallback callback = (EpisodeQualityCallback) owner;
            ArrayList sourceList = (ArrayList) sources;
            Dialog dialog = StreamSheet.create(callback.presenter.host.context);
            dialog.findViewById(R.id.vlc).setOnClickListener(new QualityDialogClickListener(callback, sourceList, which, episode, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new QualityDialogClickListener(callback, sourceList, which, episode, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new QualityDialogClickListener(callback, sourceList, which, episode, dialog, 2));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new QualityDialogClickListener(callback, episode, sourceList, which, dialog));
            show(dialog);
        } else {
            // Mirrors kind 1 with EpisodeQualityDialogListener, taking the context through the
            // callback's owner instead of its presenter.
            FeaturedQualityCallback callback = (FeaturedQualityCallback) owner;
            ArrayList sourceList = (ArrayList) sources;
            Dialog dialog = StreamSheet.create(callback.owner.host.context);
            dialog.findViewById(R.id.vlc).setOnClickListener(new EpisodeQualityDialogListener(callback, sourceList, which, episode, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new EpisodeQualityDialogListener(callback, sourceList, which, episode, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new EpisodeQualityDialogListener(callback, sourceList, which, episode, dialog, 2));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new EpisodeQualityDialogListener(callback, episode, sourceList, which, dialog));
            show(dialog);
        }
    }

    /**
     * Package-level so SourceChoiceListener can reuse it. It wires the close button to dismiss the
     * sheet and then displays the sheet.
     */
    static void show(Dialog dialog) {
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
        StreamSheet.show(dialog);
    }
}

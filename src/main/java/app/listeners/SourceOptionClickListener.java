/*
 * Handles a choice among loaded VideoSource entries for an episode. At click time it takes the url
 * of the source at position index and gives it to one of three MediaUtils players or to
 * owner.owner.playEpisode, then hides the dialog. Context and category come from
 * owner.owner.outer.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import utils.MediaUtils;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import video.VideoSource;

import java.util.ArrayList;

public final class SourceOptionClickListener implements View.OnClickListener{
    // 0-2 open one of the players in MediaUtils, anything else plays the source in the app
    public final int action;
    public final SourceQualityCallback owner;
    /**
     * Kept as a raw ArrayList and cast to VideoSource on each click, so an element that isn't a
     * VideoSource fails only when it is clicked.
     */
    public final ArrayList sources;
    public final int index;
    public final LatestEpisodes episode;
    public final Dialog dialog;
/**
 * Sets action to 3, which falls through to the playEpisode branch. Its parameter order differs
 * from that of the other constructor.
 */
public SourceOptionClickListener(final SourceQualityCallback owner, final LatestEpisodes episode, final ArrayList sources,final int index, final Dialog dialog) {
    this.action = 3;
    this.owner = owner;
    this.episode = episode;
    this.sources = sources;
    this.index = index;
    this.dialog = dialog;
}

    public SourceOptionClickListener(final SourceQualityCallback owner, final ArrayList sources, final int index, final LatestEpisodes episode, final Dialog dialog, final int action) {
        this.action = action;
        this.owner = owner;
        this.sources = sources;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                // Each player receives the outer context, the chosen url, the episode and the
                // category from owner.owner.outer.
                MediaUtils.openWithFirstPlayer(this.owner.owner.outer.context, ((VideoSource)this.sources.get(this.index)).url, episode, this.owner.owner.outer.category);
                dialog.hide();
                return;
            case 1:
                MediaUtils.openWithSecondPlayer(this.owner.owner.outer.context, ((VideoSource)this.sources.get(this.index)).url, episode, this.owner.owner.outer.category);
                dialog.hide();
                return;
            case 2:
                MediaUtils.openWithThirdPlayer(this.owner.owner.outer.context, ((VideoSource)this.sources.get(this.index)).url, episode, this.owner.owner.outer.category);
                dialog.hide();
                return;
            default:
                // The last argument, 0, is passed unchanged to playEpisode, just as the direct
                // path in SourceQualityCallback does.
                this.owner.owner.playEpisode(episode, ((VideoSource)this.sources.get(this.index)).url, 0);
                dialog.hide();
                return;
        }
    }

}

/*
 * Handles a choice in a source dialog for an episode. At click time it resolves the link from the
 * first server group of a HistoryEntry, at position index. The action then sends that link to one
 * of three MediaUtils players or to AdController.Listener.startStream, and the dialog is always
 * hidden afterwards. Activity and quality come from owner.controller.outer.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import utils.MediaUtils;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import history.HistoryEntry;

public   final class SourceDialogClickListener implements View.OnClickListener{
    // 0-2 open one of the players in MediaUtils, anything else plays the source in the app
    public final int action;
    public final EpisodeHolder owner;
    public final HistoryEntry sources;
    public final int index;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    /**
     * Fixes action at 3, so clicks always take the default startStream branch. Here episode comes
     * before sources, while in the other constructor it comes after index.
     */
    public SourceDialogClickListener(final EpisodeHolder owner, final LatestEpisodes episode, final HistoryEntry sources, final int index, final Dialog dialog) {
        this.action = 3;
        this.owner = owner;
        this.episode = episode;
        this.sources = sources;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Takes the action explicitly. Values 0 to 2 pick a player, and any other value behaves like
     * the first constructor.
     */
    public SourceDialogClickListener(final EpisodeHolder owner, final HistoryEntry sources, final int index, final LatestEpisodes episode, final Dialog dialog, final int action) {
        this.action = action;
        this.owner = owner;
        this.sources = sources;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The link is the index-th episode of server group 0; for example, index 2 uses
                // the third episode's link. Other server groups are never read here.
                MediaUtils.openWithFirstPlayer(this.owner.controller.outer.activity, sources.getServerGroups().get(0).getEpisodes().get(index).getLink(), episode, this.owner.controller.outer.quality);
                dialog.hide();
                return;
            case 1:
                MediaUtils.openWithSecondPlayer(this.owner.controller.outer.activity, sources.getServerGroups().get(0).getEpisodes().get(index).getLink(), episode, this.owner.controller.outer.quality);
                dialog.hide();
                return;
            case 2:
                MediaUtils.openWithThirdPlayer(this.owner.controller.outer.activity, sources.getServerGroups().get(0).getEpisodes().get(index).getLink(), episode, this.owner.controller.outer.quality);
                dialog.hide();
                return;
            default:
                AdController.Listener.startStream(this.owner.controller, episode, sources.getServerGroups().get(0).getEpisodes().get(index).getLink());
                dialog.hide();
                return;
        }
    }

}

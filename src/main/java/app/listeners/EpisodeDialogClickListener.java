/*
 * Handles one option in a dialog opened for a LatestEpisodes entry. The action fixed at
 * construction sends the episode's own link either to one of three MediaUtils players or to
 * AdController.Listener.startStream, and then the dialog is hidden. The activity and quality
 * setting come from owner.controller.outer.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import utils.MediaUtils;

import com.thaidramapro.data.model.episode.LatestEpisodes;

public final class EpisodeDialogClickListener implements View.OnClickListener{
    // 0-2 open one of the players in MediaUtils, anything else plays the episode in the app
    public final int action;
    public final EpisodeHolder owner;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    public EpisodeDialogClickListener(final EpisodeHolder owner, final LatestEpisodes episode, final Dialog dialog, final int action) {
        this.action = action;
        this.owner = owner;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Each player receives the activity, the link, the episode and the controller's
                // quality value.
                MediaUtils.openWithFirstPlayer(this.owner.controller.outer.activity, episode.getLink(), episode, this.owner.controller.outer.quality);
                // hide only makes the dialog invisible without dismissing it, and every branch
                // does this after starting playback.
                dialog.hide();
                return;
            case 1:
                MediaUtils.openWithSecondPlayer(this.owner.controller.outer.activity, episode.getLink(), episode, this.owner.controller.outer.quality);
                dialog.hide();
                return;
            case 2:
                MediaUtils.openWithThirdPlayer(this.owner.controller.outer.activity, episode.getLink(), episode, this.owner.controller.outer.quality);
                dialog.hide();
                return;
            default:
                // Any other action, including negative values, goes to startStream with the
                // controller.
                AdController.Listener.startStream(this.owner.controller, episode, episode.getLink());
                dialog.hide();
                return;
        }
    }

}

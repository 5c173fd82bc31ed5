/*
 * Handles a click on an episode dialog choice: the action code picks one of three MediaUtils start
 * calls, each given the controller's screen context and index plus the episode and its source, and
 * the dialog is then hidden. The controller, episode, dialog and action are all final, so a button
 * meant to start a different action needs its own listener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import utils.MediaUtils;

public final class DialogActionListener implements View.OnClickListener {
    // Selects which of the three episode actions this listener triggers
    public final int action;
    public final EpisodeScreen.EpisodeController controller;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public DialogActionListener(EpisodeScreen.EpisodeController controller, LatestEpisodes episode, Dialog dialog, int action) {
        this.action = action;
        this.controller = controller;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1 falls to the tertiary start, so both 2 and -1 start it.
        switch (action) {
            case 0:
                MediaUtils.startEpisodePrimary(controller.screen.context, episode.getSource(), episode, controller.screen.index);
                // The dialog is hidden only after the start call returns, so it stays visible if
                // that call throws.
                dialog.hide();
                break;
            case 1:
                MediaUtils.startEpisodeSecondary(controller.screen.context, episode.getSource(), episode, controller.screen.index);
                dialog.hide();
                break;
            default:
                MediaUtils.startEpisodeTertiary(controller.screen.context, episode.getSource(), episode, controller.screen.index);
                dialog.hide();
                break;
        }

    }
}

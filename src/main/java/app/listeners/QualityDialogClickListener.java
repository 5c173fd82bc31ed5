/*
 * Performs one action on a chosen video source of an episode, reached through an
 * EpisodeQualityCallback and its presenter. Type 0 plays the URL in an external app, 1 downloads
 * it, 2 hands it to MediaUtils.playInVlc, and any other value streams it in the app. Every branch
 * takes the URL of the source at index, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import video.VideoSource;
import utils.MediaUtils;

public final class QualityDialogClickListener implements View.OnClickListener {

    public final int type;

    public final EpisodeQualityCallback callbackHolder;
    public final LatestEpisodes episode;
    /**
     * A raw list whose entries are cast to VideoSource when clicked; index must be inside its
     * bounds.
     */
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MediaUtils.playInExternalApp(callbackHolder.presenter.host.context, ((VideoSource) qualities.get(index)).url, episode, callbackHolder.presenter.host.settingsManager);
                // The dialog hides only after the hand-off returns, so an exception there leaves
                // it on screen.
                dialog.hide();
                return;
            case 1:
                MediaUtils.downloadEpisode(callbackHolder.presenter.host.context, ((VideoSource) qualities.get(index)).url, episode, callbackHolder.presenter.host.settingsManager);
                dialog.hide();
                return;
            case 2:
                MediaUtils.playInVlc(callbackHolder.presenter.host.context, ((VideoSource) qualities.get(index)).url, episode, callbackHolder.presenter.host.settingsManager);
                dialog.hide();
                return;
            default:
                AdController.Listener.startStream(callbackHolder.presenter, episode, ((VideoSource) qualities.get(index)).url);
                dialog.hide();
                return;
        }
    }

    /**
     * The form without a type stores 3, which reaches the default branch and streams inside the
     * app.
     */
    public QualityDialogClickListener(EpisodeQualityCallback callbackHolder, LatestEpisodes latestEpisodes, ArrayList arrayList, int index, Dialog dialog) {
        this.type = 3;
        this.callbackHolder = callbackHolder;
        this.episode = latestEpisodes;
        this.qualities = arrayList;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * An explicit-type form whose list and index come before the episode, the reverse of the other
     * constructor's order.
     */
    public QualityDialogClickListener(EpisodeQualityCallback callbackHolder, ArrayList arrayList, int index, LatestEpisodes latestEpisodes, Dialog dialog, int type) {
        this.type = type;
        this.callbackHolder = callbackHolder;
        this.qualities = arrayList;
        this.index = index;
        this.episode = latestEpisodes;
        this.dialog = dialog;
    }

}

/*
 * Performs one action on a chosen video source of an episode, reached through a
 * FeaturedQualityCallback. The type picks the action: 0 plays the URL in an external app, 1
 * downloads it, 2 hands it to MediaUtils.playInVlc, and any other value streams it inside the app.
 * Each branch reads the URL of the source at index, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import video.VideoSource;
import utils.MediaUtils;

public final class EpisodeQualityDialogListener implements View.OnClickListener {

    public final int type;

    public final FeaturedQualityCallback callbackHolder;
    public final LatestEpisodes episode;
    /**
     * A raw list whose entries are cast to VideoSource on each click; index must lie within its
     * bounds.
     */
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MediaUtils.playInExternalApp(callbackHolder.owner.host.context, ((VideoSource) qualities.get(index)).url, episode, callbackHolder.owner.host.settingsManager);
                // The dialog is hidden only after the URL is handed off, so it stays up if that
                // call throws.
                dialog.hide();
                return;
            case 1:
                MediaUtils.downloadEpisode(callbackHolder.owner.host.context, ((VideoSource) qualities.get(index)).url, episode, callbackHolder.owner.host.settingsManager);
                dialog.hide();
                return;
            case 2:
                MediaUtils.playInVlc(callbackHolder.owner.host.context, ((VideoSource) qualities.get(index)).url, episode, callbackHolder.owner.host.settingsManager);
                dialog.hide();
                return;
            default:
                AdController.Listener.startStream(callbackHolder.owner, episode, ((VideoSource) qualities.get(index)).url);
                dialog.hide();
                return;
        }
    }

    /**
     * Without an explicit type, 3 is stored, which falls to the default branch and streams in the
     * app.
     */
    public EpisodeQualityDialogListener(FeaturedQualityCallback callbackHolder, LatestEpisodes latestEpisodes, ArrayList arrayList, int index, Dialog dialog) {
        this.type = 3;
        this.callbackHolder = callbackHolder;
        this.episode = latestEpisodes;
        this.qualities = arrayList;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Takes the type explicitly, and its argument order differs from the other constructor: the
     * list and index come before the episode.
     */
    public EpisodeQualityDialogListener(FeaturedQualityCallback callbackHolder, ArrayList arrayList, int index, LatestEpisodes latestEpisodes, Dialog dialog, int type) {
        this.type = type;
        this.callbackHolder = callbackHolder;
        this.qualities = arrayList;
        this.index = index;
        this.episode = latestEpisodes;
        this.dialog = dialog;
    }

}

/*
 * Serves nine kinds of dialog button with one class. Each constructor stores its arguments in five
 * untyped Object fields and fixes $id, and onClick casts the fields back according to $id.
 * Branches 0 and 7 resume playback from a history entry, and 1, 2, 4 and 5 open a stream link
 * through MediaUtils.openStreamLink. Branch 6 hands a chosen episode to a download helper, 3 loads
 * a subtitle into the running player, and 8 plays a stream on StreamingetailsActivity. Every
 * branch except 3 closes its dialog after acting.
 */
package ads;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;
import com.thaidramapro.util.ZipDownloadTask;

import java.util.ArrayList;

import subtitles.SubtitleLoader;
import app.media.TaggedCallback;
import app.listeners.MediaDetailController;
import app.listeners.MediaDetailController.ActionHandler;
import vallevo.ads.DownloadDialogHelper;
import servers.EpisodeInfo;
import servers.ServerGroup;
import video.VideoSource;
import media.MediaFactory;
import player.PlayerController;
import streaming.StreamListAdapter.StreamSelectHelper;
import subtitles.Subtitle;
import app.db.TaskRunnable;

public final class DialogActionListener implements android.view.View.OnClickListener {
    /**
     * Set by the chosen constructor: 0 to 7 match the case labels, and 8 (the
     * StreamingetailsActivity constructor) has no label and falls to default.
     */
    public final int $id;
    /**
     * Holds the callback, handler, helper or activity that owns the action; its real type depends
     * on $id.
     */
    public final Object activity;
    /**
     * A Dialog for every $id except 3, where it holds the subtitle location string srt.
     */
    public final Object dialog;
    /**
     * Holds a HistoryEntry for 0 and 7, an EpisodeInfo for 1, 2, 4, 5 and 8, the quality string
     * for 6, or the episode string for 3.
     */
    public final Object episodesChooser;
    /**
     * Holds a Media for every $id except 6, where it is the picked EpisodeInfo, and 3, where it is
     * the subtitle title string.
     */
    public final Object media;
    /**
     * Holds a History for 0 and 7, a link String for 1 and 4, an ArrayList of VideoSource for 2
     * and 5, a ServerGroup for 6, a Subtitle for 3 and a server String for 8.
     */
    public final Object history;

    public final void onClick(android.view.View view) {
        switch (this.$id) {
            case 0:
                AnimeDetailsActivity.EpisodeCallback animeCallback = (AnimeDetailsActivity.EpisodeCallback) this.activity;
                History animeHistory = (History) this.history;
                history.HistoryEntry animeEntry = (history.HistoryEntry) this.episodesChooser;
                Media animeMedia = (Media) this.media;
                // Resumes the anime at the history entry through the activity reached via the
                // callback's outer reference; the dialog is hidden afterwards, not dismissed.
                AnimeDetailsActivity.playFromHistory(animeCallback.outer, animeHistory, animeEntry, animeMedia);
                ((Dialog) this.dialog).hide();
                return;
            case 1:
                ActionHandler actionHandler = (ActionHandler) this.activity;
                String handlerLink = (String) this.history;
                Media handlerMedia = (Media) this.media;
                EpisodeInfo handlerSource = (EpisodeInfo) this.episodesChooser;
                // The controller supplies both the Context and the settings manager used to open
                // the link.
                MediaDetailController mediaDetailController = actionHandler.outer;
                utils.MediaUtils.openStreamLink(mediaDetailController.context, handlerLink, handlerMedia, mediaDetailController.settingsManager, handlerSource);
                ((Dialog) this.dialog).hide();
                return;
            case 2:
                MediaDetailController.ActionHandler.ActionHandlerHost handlerHost = (MediaDetailController.ActionHandler.ActionHandlerHost) this.activity;
                // Only the first VideoSource in the list is opened; an empty list throws
                // IndexOutOfBoundsException here, before the dialog is hidden.
                String hostLink = ((VideoSource) ((ArrayList) this.history).get(0)).url;
                Media hostMedia = (Media) this.media;
                EpisodeInfo hostSource = (EpisodeInfo) this.episodesChooser;
                // The host reaches the controller through two outer hops to get its context and
                // settings.
                utils.MediaUtils.openStreamLink(handlerHost.outer.outer.context, hostLink, hostMedia, handlerHost.outer.outer.settingsManager, hostSource);
                ((Dialog) this.dialog).hide();
                return;
            case 3:
                SubtitleLoader.Listener subtitleHolder = (SubtitleLoader.Listener) this.activity;
                final Subtitle subtitle = (Subtitle) this.history;
                final String episode = (String) this.episodesChooser;
                final String title = (String) this.media;
                // In this branch the dialog slot carries the subtitle location, so no dialog is
                // closed at the end.
                final String srt = (String) this.dialog;
                // For a zipped subtitle, the file is downloaded to subs.zip and TaskRunnable runs
                // once the archive is written and extracted, however long the download takes.
                if (subtitle.getZip() == 1) {
                    new ZipDownloadTask(subtitleHolder.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", file -> {
                        // The downloaded file goes to TaggedCallback, tagged with the episode;
                        // posting to the main looper makes TaskRunnable run on the UI thread
                        // whichever thread delivers the file.
                        new TaggedCallback(subtitleHolder, episode).onFileDownloaded(file);
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(subtitleHolder, episode, title));
                    }).execute(subtitle.getUrl());
                    // The toast and the subtitle visibility switch happen right after the download
                    // starts, before the file arrives.
                    Toast.makeText(subtitleHolder.outer.context, "The " + subtitle.getLanguage() + subtitleHolder.outer.context.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                    ((EasyPlexMainPlayer) subtitleHolder.outer.playerHost).setSubtitlesVisible(true);
                } else if (((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getSourceType().equals("0")) {
                    // For source type "0", the current media is rebuilt from the player
                    // controller's values with the chosen title and the resolved srt URI
                    // substituted and several arguments left null. It is stored on the holder's
                    // outer object and then played.
                    subtitleHolder.outer.mediaModel = MediaFactory.createMedia(((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getMediaId(), title, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getNextLabel(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getSourceType(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getQualityLabel(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getPosterUri()), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getVideoSourceUri()), String.valueOf(utils.MediaUtils.resolveUri(subtitleHolder.outer.context, Uri.parse(srt))), null, null, null, null, null, null, null, null, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getErrorCode(), 0, episode, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getTitle(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).seasonName.b, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).episodeName.b, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getVideoUrl(), null, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).mediaSource.b);
                    ((EasyPlexMainPlayer) subtitleHolder.outer.context).playMedia(subtitleHolder.outer.mediaModel);
                    ((EasyPlexMainPlayer) subtitleHolder.outer.playerHost).setSubtitlesVisible(true);
                    // The label is written only when its stored value differs from title by
                    // reference, and then the field is updated through its own call.
                    androidx.databinding.ObservableField subtitlesLabel = ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).subtitlesLabel;
                    if (title != subtitlesLabel.b) {
                        subtitlesLabel.b = title;
                        subtitlesLabel.g();
                    }
                } else {
                    // Other source types keep the controller's header text as the name and also
                    // pass the aspect ratio, media and stream URLs, subtitle language, episode
                    // position and episode label. An aspect ratio that isn't a decimal integer
                    // makes Integer.parseInt throw NumberFormatException before anything plays.
                    subtitleHolder.outer.mediaModel = MediaFactory.createMedia(((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getMediaId(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getHeaderText(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getNextLabel(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getSourceType(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getQualityLabel(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getPosterUri()), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getVideoSourceUri()), String.valueOf(utils.MediaUtils.resolveUri(subtitleHolder.outer.context, Uri.parse(srt))), Integer.parseInt(((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getAspectRatio()), null, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getMediaUrl(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getStreamUrl(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getSubtitleLanguage(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getStreamUrl(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).episodePosition.b, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getMediaUrl(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getErrorCode(), 0, episode, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getTitle(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).seasonName.b, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).episodeName.b, ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getVideoUrl(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).getEpisodeLabel(), ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).mediaSource.b);
                    ((EasyPlexMainPlayer) subtitleHolder.outer.context).playMedia(subtitleHolder.outer.mediaModel);
                    ((EasyPlexMainPlayer) subtitleHolder.outer.playerHost).setSubtitlesVisible(true);
                    // Same label update as in the source type "0" path.
                    androidx.databinding.ObservableField subtitlesLabel = ((PlayerController) ((EasyPlexMainPlayer) subtitleHolder.outer.context).getPlayerController()).subtitlesLabel;
                    if (title != subtitlesLabel.b) {
                        subtitlesLabel.b = title;
                        subtitlesLabel.g();
                    }
                }
                return;
            case 4:
                StreamSelectHelper streamSelectHelper = (StreamSelectHelper) this.activity;
                String helperLink = (String) this.history;
                Media helperMedia = (Media) this.media;
                EpisodeInfo helperSource = (EpisodeInfo) this.episodesChooser;
                // Same action as branch 1, with context and settings taken from the object reached
                // through the helper's outer reference.
                utils.MediaUtils.openStreamLink(streamSelectHelper.outer.context, helperLink, helperMedia, streamSelectHelper.outer.settingsManager, helperSource);
                ((Dialog) this.dialog).hide();
                return;
            case 5:
                StreamSelectHelper.CastStreamHolder castStreamHolder = (StreamSelectHelper.CastStreamHolder) this.activity;
                // As in branch 2, only the first VideoSource is opened, here reached through two
                // outer hops from the cast holder.
                String castLink = ((VideoSource) ((ArrayList) this.history).get(0)).url;
                Media castMedia = (Media) this.media;
                EpisodeInfo castSource = (EpisodeInfo) this.episodesChooser;
                utils.MediaUtils.openStreamLink(castStreamHolder.outer.outer.context, castLink, castMedia, castStreamHolder.outer.outer.settingsManager, castSource);
                ((Dialog) this.dialog).hide();
                return;
            case 6:
                DownloadDialogHelper downloadDialogHelper = (DownloadDialogHelper) this.activity;
                ServerGroup serverGroup = (ServerGroup) this.history;
                String quality = (String) this.episodesChooser;
                EpisodeInfo pickedEpisode = (EpisodeInfo) this.media;
                // Server group, quality and episode go to the helper in that order.
                downloadDialogHelper.selectEpisode(serverGroup, quality, pickedEpisode);
                ((Dialog) this.dialog).dismiss();
                return;
            case 7:
                ValleVoActivity.EpisodeCallback serieCallback = (ValleVoActivity.EpisodeCallback) this.activity;
                History serieHistory = (History) this.history;
                history.HistoryEntry serieEntry = (history.HistoryEntry) this.episodesChooser;
                Media serieMedia = (Media) this.media;
                // Series counterpart of branch 0, resuming through ValleVoActivity instead.
                ValleVoActivity.playFromHistory(serieCallback.outer, serieHistory, serieEntry, serieMedia);
                ((Dialog) this.dialog).hide();
                return;
            default:
                StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.activity;
                Media item = (Media) this.media;
                String server = (String) this.history;
                EpisodeInfo source = (EpisodeInfo) this.episodesChooser;
                // The same EpisodeInfo is passed as both the third and fourth argument.
                streamingActivity.playStream(item, server, source, source);
                ((Dialog) this.dialog).hide();
                return;
        }
    }

    /**
     * Builds branch 7; the history entry is stored in episodesChooser.
     */
    public DialogActionListener(ValleVoActivity.EpisodeCallback episodeCallback, History history, history.HistoryEntry collection, Media media, Dialog dialog) {
        this.$id = 7;
        this.activity = episodeCallback;
        this.history = history;
        this.episodesChooser = collection;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Builds $id 8, which has no case label and so is handled by default.
     */
    public DialogActionListener(StreamingetailsActivity streamingetailsActivity, Media media, String server, EpisodeInfo source, Dialog dialog) {
        this.$id = 8;
        this.activity = streamingetailsActivity;
        this.media = media;
        this.history = server;
        this.episodesChooser = source;
        this.dialog = dialog;
    }

    /**
     * Builds branch 1 with a single link string.
     */
    public DialogActionListener(ActionHandler actionHandler, String link, Media media, EpisodeInfo source, Dialog dialog) {
        this.$id = 1;
        this.activity = actionHandler;
        this.history = link;
        this.media = media;
        this.episodesChooser = source;
        this.dialog = dialog;
    }

    /**
     * Builds branch 2; the list must hold VideoSource items, since onClick casts its first
     * element.
     */
    public DialogActionListener(ActionHandler.ActionHandlerHost actionHandlerHost, ArrayList arrayList, Media media, EpisodeInfo source, Dialog dialog) {
        this.$id = 2;
        this.activity = actionHandlerHost;
        this.history = arrayList;
        this.media = media;
        this.episodesChooser = source;
        this.dialog = dialog;
    }

    public DialogActionListener(StreamSelectHelper streamSelectHelper, String link, Media media, EpisodeInfo source, Dialog dialog) {
        this.$id = 4;
        this.activity = streamSelectHelper;
        this.history = link;
        this.media = media;
        this.episodesChooser = source;
        this.dialog = dialog;
    }

    public DialogActionListener(StreamSelectHelper.CastStreamHolder castStreamHolder, ArrayList arrayList, Media media, EpisodeInfo source, Dialog dialog) {
        this.$id = 5;
        this.activity = castStreamHolder;
        this.history = arrayList;
        this.media = media;
        this.episodesChooser = source;
        this.dialog = dialog;
    }

    /**
     * Builds branch 6; note that the episode goes into media and the quality into episodesChooser.
     */
    public DialogActionListener(DownloadDialogHelper downloadDialogHelper, ServerGroup playList, String quality, EpisodeInfo xEpisode, Dialog dialog) {
        this.$id = 6;
        this.activity = downloadDialogHelper;
        this.history = playList;
        this.episodesChooser = quality;
        this.media = xEpisode;
        this.dialog = dialog;
    }

    /**
     * Builds branch 0, the anime counterpart of the branch 7 constructor.
     */
    public DialogActionListener(AnimeDetailsActivity.EpisodeCallback episodeCallback, History history, history.HistoryEntry collection, Media media, Dialog dialog) {
        this.$id = 0;
        this.activity = episodeCallback;
        this.history = history;
        this.episodesChooser = collection;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Takes no Dialog; srt occupies the dialog slot, which is why branch 3 never hides anything.
     */
    public DialogActionListener(SubtitleLoader.Listener holder, Subtitle subtitle, String episode, String title, String srt) {
        this.$id = 3;
        this.activity = holder;
        this.history = subtitle;
        this.episodesChooser = episode;
        this.media = title;
        this.dialog = srt;
    }
}

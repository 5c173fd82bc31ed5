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

/**
 * One listener backs many dialogs. Each constructor fixes $id and stores its arguments in the
 * untyped fields, and onClick casts them back by $id. The field names do not match the contents in
 * every case. For example, history holds a link, a source list, a Subtitle or a ServerGroup
 * depending on $id. A listener must reach only the case of its own constructor, or the casts
 * throw.
 */
public final class DialogActionListener implements android.view.View.OnClickListener {
    public final int $id;
    public final Object activity;
    public final Object dialog;
    public final Object episodesChooser;
    public final Object media;
    public final Object history;

    public final void onClick(android.view.View view) {
        switch (this.$id) {
            case 0:
                AnimeDetailsActivity.EpisodeCallback it = (AnimeDetailsActivity.EpisodeCallback) this.activity;
                History history2 = (History) this.history;
                history.HistoryEntry collection = (history.HistoryEntry) this.episodesChooser;
                Media media2 = (Media) this.media;
                final Dialog dialog2 = (Dialog) this.dialog;
                AnimeDetailsActivity.playFromHistory(it.outer, history2, collection, media2);
                dialog2.hide();
                return;
            case 1:
                ActionHandler it2 = (ActionHandler) this.activity;
                // For $id 1, history carries the stream link string.
                String option = (String) this.history;
                Media xMedia = (Media) this.media;
                EpisodeInfo source = (EpisodeInfo) this.episodesChooser;
                final Dialog dialog3 = (Dialog) this.dialog;
                MediaDetailController mediaDetailController = it2.outer;
                utils.MediaUtils.openStreamLink(mediaDetailController.context, option, xMedia, mediaDetailController.settingsManager, source);
                dialog3.hide();
                return;
            case 2:
                MediaDetailController.ActionHandler.ActionHandlerHost it3 = (MediaDetailController.ActionHandler.ActionHandlerHost) this.activity;
                // Only the first extracted source is opened. An empty list throws before the
                // dialog is hidden.
                String link = ((VideoSource) ((ArrayList) this.history).get(0)).url;
                Media xMedia2 = (Media) this.media;
                EpisodeInfo source2 = (EpisodeInfo) this.episodesChooser;
                final Dialog dialog4 = (Dialog) this.dialog;
                utils.MediaUtils.openStreamLink(it3.outer.outer.context, link, xMedia2, it3.outer.outer.settingsManager, source2);
                dialog4.hide();
                return;
            case 3:
                // $id 3 reuses every field for strings. dialog holds the subtitle path (srt), and
                // no Dialog is closed in this case.
                SubtitleLoader.Listener it4 = (SubtitleLoader.Listener) this.activity;
                final Subtitle subtitle = (Subtitle) this.history;
                final String episode = (String) this.episodesChooser;
                final String title = (String) this.media;
                final String srt = (String) this.dialog;
                // For a zipped subtitle, the file is downloaded to subs.zip and TaskRunnable runs
                // once the archive is written and extracted, however long the download takes.
                if (subtitle.getZip() == 1) {
                    new ZipDownloadTask(it4.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", file -> {
                        new TaggedCallback(it4, episode).onFileDownloaded(file);
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(it4, episode, title));
                    }).execute(subtitle.getUrl());
                    Toast.makeText(it4.outer.context, "The " + subtitle.getLanguage() + it4.outer.context.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                    ((EasyPlexMainPlayer) it4.outer.playerHost).setSubtitlesVisible(true);
                } else if (((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getSourceType().equals("0")) {
                    it4.outer.mediaModel = MediaFactory.createMedia(((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getMediaId(), title, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getNextLabel(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getSourceType(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getQualityLabel(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getPosterUri()), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getVideoSourceUri()), String.valueOf(utils.MediaUtils.resolveUri(it4.outer.context, Uri.parse(srt))), null, null, null, null, null, null, null, null, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getErrorCode(), 0, episode, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getTitle(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).seasonName.b, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).episodeName.b, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getVideoUrl(), null, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).mediaSource.b);
                    ((EasyPlexMainPlayer) it4.outer.context).playMedia(it4.outer.mediaModel);
                    ((EasyPlexMainPlayer) it4.outer.playerHost).setSubtitlesVisible(true);
                    androidx.databinding.ObservableField subtitlesLabel = ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).subtitlesLabel;
                    // Strings are compared by reference here. An equal but distinct string still
                    // assigns the label and calls g().
                    if (title != subtitlesLabel.b) {
                        subtitlesLabel.b = title;
                        subtitlesLabel.g();
                    }
                } else {
                    // Integer.parseInt throws if the aspect ratio is not a plain integer string,
                    // so this branch needs a numeric value.
                    it4.outer.mediaModel = MediaFactory.createMedia(((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getMediaId(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getHeaderText(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getNextLabel(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getSourceType(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getQualityLabel(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getPosterUri()), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getVideoSourceUri()), String.valueOf(utils.MediaUtils.resolveUri(it4.outer.context, Uri.parse(srt))), Integer.parseInt(((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getAspectRatio()), null, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getMediaUrl(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getStreamUrl(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getSubtitleLanguage(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getStreamUrl(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).episodePosition.b, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getMediaUrl(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getErrorCode(), 0, episode, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getTitle(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).seasonName.b, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).episodeName.b, ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getVideoUrl(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).getEpisodeLabel(), ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).mediaSource.b);
                    ((EasyPlexMainPlayer) it4.outer.context).playMedia(it4.outer.mediaModel);
                    ((EasyPlexMainPlayer) it4.outer.playerHost).setSubtitlesVisible(true);
                    androidx.databinding.ObservableField subtitlesLabel2 = ((PlayerController) ((EasyPlexMainPlayer) it4.outer.context).getPlayerController()).subtitlesLabel;
                    if (title != subtitlesLabel2.b) {
                        subtitlesLabel2.b = title;
                        subtitlesLabel2.g();
                    }
                }
                return;
            case 4:
                // $id 4 matches $id 1, differing only in which holder supplies the context and
                // settings.
                StreamSelectHelper it5 = (StreamSelectHelper) this.activity;
                String link2 = (String) this.history;
                Media xMedia3 = (Media) this.media;
                EpisodeInfo source3 = (EpisodeInfo) this.episodesChooser;
                final Dialog dialog5 = (Dialog) this.dialog;
                utils.MediaUtils.openStreamLink(it5.outer.context, link2, xMedia3, it5.outer.settingsManager, source3);
                dialog5.hide();
                return;
            case 5:
                StreamSelectHelper.CastStreamHolder it6 = (StreamSelectHelper.CastStreamHolder) this.activity;
                // $id 5 opens only the first source, like $id 2, and throws on an empty list.
                String link3 = ((VideoSource) ((ArrayList) this.history).get(0)).url;
                Media xMedia4 = (Media) this.media;
                EpisodeInfo source4 = (EpisodeInfo) this.episodesChooser;
                final Dialog dialog6 = (Dialog) this.dialog;
                utils.MediaUtils.openStreamLink(it6.outer.outer.context, link3, xMedia4, it6.outer.outer.settingsManager, source4);
                dialog6.hide();
                return;
            case 6:
                DownloadDialogHelper it7 = (DownloadDialogHelper) this.activity;
                ServerGroup option2 = (ServerGroup) this.history;
                String quality = (String) this.episodesChooser;
                EpisodeInfo episode2 = (EpisodeInfo) this.media;
                final Dialog dialog7 = (Dialog) this.dialog;
                // dismiss here, unlike hide in the other cases, removes the dialog instead of
                // keeping it for reuse.
                it7.selectEpisode(option2, quality, episode2);
                dialog7.dismiss();
                return;
            case 7:
                ValleVoActivity.EpisodeCallback it8 = (ValleVoActivity.EpisodeCallback) this.activity;
                History history3 = (History) this.history;
                history.HistoryEntry collection2 = (history.HistoryEntry) this.episodesChooser;
                Media media3 = (Media) this.media;
                final Dialog dialog8 = (Dialog) this.dialog;
                ValleVoActivity.playFromHistory(it8.outer, history3, collection2, media3);
                dialog8.hide();
                return;
            // Reached by $id 8, the only constructor without a case of its own. The source is
            // passed to playStream twice.
            default:
                StreamingetailsActivity it9 = (StreamingetailsActivity) this.activity;
                Media item = (Media) this.media;
                String server = (String) this.history;
                EpisodeInfo episode3 = (EpisodeInfo) this.episodesChooser;
                final Dialog dialog9 = (Dialog) this.dialog;
                it9.playStream(item, server, episode3, episode3);
                dialog9.hide();
                return;
        }
    }

    public DialogActionListener(ValleVoActivity.EpisodeCallback episodeCallback, History history2, history.HistoryEntry collection, Media media2, Dialog dialog2) {
        this.$id = 7;
        this.activity = episodeCallback;
        this.history = history2;
        this.episodesChooser = collection;
        this.media = media2;
        this.dialog = dialog2;
    }

    /**
     * The media comes before the link string here, unlike the other link constructors.
     */
    public DialogActionListener(StreamingetailsActivity streamingetailsActivity, Media media2, String str, EpisodeInfo source, Dialog dialog2) {
        this.$id = 8;
        this.activity = streamingetailsActivity;
        this.media = media2;
        this.history = str;
        this.episodesChooser = source;
        this.dialog = dialog2;
    }

    public DialogActionListener(ActionHandler actionHandler, String str, Media media2, EpisodeInfo source, Dialog dialog2) {
        this.$id = 1;
        this.activity = actionHandler;
        this.history = str;
        this.media = media2;
        this.episodesChooser = source;
        this.dialog = dialog2;
    }

    public DialogActionListener(ActionHandler.ActionHandlerHost actionHandlerHost, ArrayList arrayList, Media media2, EpisodeInfo source, Dialog dialog2) {
        this.$id = 2;
        this.activity = actionHandlerHost;
        this.history = arrayList;
        this.media = media2;
        this.episodesChooser = source;
        this.dialog = dialog2;
    }

    public DialogActionListener(StreamSelectHelper streamSelectHelper, String str, Media media2, EpisodeInfo source, Dialog dialog2) {
        this.$id = 4;
        this.activity = streamSelectHelper;
        this.history = str;
        this.media = media2;
        this.episodesChooser = source;
        this.dialog = dialog2;
    }

    public DialogActionListener(StreamSelectHelper.CastStreamHolder castStreamHolder, ArrayList arrayList, Media media2, EpisodeInfo source, Dialog dialog2) {
        this.$id = 5;
        this.activity = castStreamHolder;
        this.history = arrayList;
        this.media = media2;
        this.episodesChooser = source;
        this.dialog = dialog2;
    }

    /**
     * The ServerGroup goes into history and the quality into episodesChooser; case 6 reads them
     * back from those fields.
     */
    public DialogActionListener(DownloadDialogHelper downloadDialogHelper, ServerGroup playList, String str, EpisodeInfo xEpisode, Dialog dialog2) {
        this.$id = 6;
        this.activity = downloadDialogHelper;
        this.history = playList;
        this.episodesChooser = str;
        this.media = xEpisode;
        this.dialog = dialog2;
    }

    public DialogActionListener(AnimeDetailsActivity.EpisodeCallback episodeCallback, History history2, history.HistoryEntry collection, Media media2, Dialog dialog2) {
        this.$id = 0;
        this.activity = episodeCallback;
        this.history = history2;
        this.episodesChooser = collection;
        this.media = media2;
        this.dialog = dialog2;
    }

    /**
     * The three strings land in episodesChooser, media and dialog, and case 3 reads them as
     * episode, title and subtitle path.
     */
    public DialogActionListener(SubtitleLoader.Listener holder, Subtitle subtitle, String str, String str2, String str3) {
        this.$id = 3;
        this.activity = holder;
        this.history = subtitle;
        this.episodesChooser = str;
        this.media = str2;
        this.dialog = str3;
    }
}

/*
 * Handles the choice of a server row in a dialog, where which is the chosen row's index. Mode 0
 * reads the media's flat video list. Any other mode reads the videos of the first episode of the
 * first season. Both paths first copy a non-empty header and user agent into the static
 * PlaybackSettings. Each then sends the link to one of several targets: an embed screen, a cast
 * session, a player-options chooser or link resolution, or direct in-app playback.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.listeners.MediaDetailController.ActionHandler;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import dialog.DownloadDialog;
import media.MediaFactory;
import utils.MediaUtils;
import common.PlaybackSettings;

import java.util.Objects;

public final class PlayLinkClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ActionHandler owner;
    public final Media media;
    public final CastSession castSession;

    public PlayLinkClickListener(ActionHandler actionHandler, Media media, CastSession castSession, int mode) {
        this.mode = mode;
        this.owner = actionHandler;
        this.media = media;
        this.castSession = castSession;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 handles items with a flat video list; every other value takes the season and
        // episode path below.
        switch (this.mode) {
            case 0:
                ActionHandler actionHandler = this.owner;
                Media media = this.media;
                Session session = this.castSession;
                Objects.requireNonNull(actionHandler);
                // A null or empty header or user agent leaves whatever PlaybackSettings already
                // held, since it is overwritten only when a value is present.
                if (media.getVideos().get(which).getHeader() != null && !media.getVideos().get(which).getHeader().isEmpty()) {
                    PlaybackSettings.playerHeader = media.getVideos().get(which).getHeader();
                }
                if (media.getVideos().get(which).getUserAgent() != null && !media.getVideos().get(which).getUserAgent().isEmpty()) {
                    PlaybackSettings.playerUserAgent = media.getVideos().get(which).getUserAgent();
                }
                // Checks run in a fixed order: embed links win first, then a connected cast
                // session, then the player-options setting, and only then direct playback.
                if (media.getVideos().get(which).getEmbed() == 1) {
                    actionHandler.openEmbed(media.getVideos().get(which).getLink());
                    return;
                } else if (session != null && session.isConnected()) {
                    actionHandler.castStream(media, media.getVideos().get(which).getLink());
                    return;
                } else if (actionHandler.outer.prefs.getSettings().getPlayerOptions() == 1) {
                    actionHandler.showPlayerOptions(media, media.getVideos().get(which).getLink(), media.getVideos().get(which).getServer(), media.getVideos().get(which));
                    return;
                } else {
                    MediaUtils.playMedia(actionHandler.outer.context, media, media.getVideos().get(which).getLink());
                    return;
                }
            default:
                ActionHandler actionHandler2 = this.owner;
                Media media2 = this.media;
                CastSession castSession = this.castSession;
                Objects.requireNonNull(actionHandler2);
                // This path always uses season 0 and episode 0, and which indexes that episode's
                // videos; an empty season or episode list throws IndexOutOfBoundsException.
                if (media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader() != null && !media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader().isEmpty()) {
                    PlaybackSettings.playerHeader = media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader();
                }
                if (media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent() != null && !media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent().isEmpty()) {
                    PlaybackSettings.playerUserAgent = media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent();
                }
                // The episode fields are gathered up front because the resolve, player and cast
                // targets below each need them.
                String seasonId = String.valueOf(media2.getSeasons().get(0).getId());
                // The episode number is stored as a String and parsed here; a non-numeric value
                // throws NumberFormatException.
                Integer episodeNumber = Integer.valueOf(Integer.parseInt(media2.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()));
                String episodeName = media2.getSeasons().get(0).getEpisodes().get(0).getName();
                String episodeId = String.valueOf(media2.getSeasons().get(0).getEpisodes().get(0).getId());
                String seasonNumber = media2.getSeasons().get(0).getSeasonNumber();
                // seasonLabel holds the same value as seasonNumber, since both come from
                // getSeasonNumber().
                String seasonLabel = media2.getSeasons().get(0).getSeasonNumber();
                String currentEpisodeId = String.valueOf(media2.getSeasons().get(0).getEpisodes().get(0).getId());
                String stillPath = media2.getSeasons().get(0).getEpisodes().get(0).getStillPath();
                // The vote average is also a String and is parsed with Float.parseFloat, which
                // throws on non-numeric text.
                float voteAverage = Float.parseFloat(media2.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
                String server = media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getServer();
                // The title always starts with "S0": season "1", episode "3" and name "Pilot" give
                // "S01E3 : Pilot", while season "12" gives "S012E3 : Pilot".
                String episodeTitle = "S0" + seasonNumber + "E" + media2.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + media2.getSeasons().get(0).getEpisodes().get(0).getName();
                String posterPath = media2.getPosterPath();
                Integer introStart = media2.getSeasons().get(0).getEpisodes().get(0).getIntroStart();
                Integer introEnd = media2.getSeasons().get(0).getEpisodes().get(0).getIntroEnd();
                int streamType = media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getStreamType();
                // Each pass overwrites genreName, so the last genre wins; with no genres, the
                // previous value on outer is kept.
                for (Genre genre : media2.getGenres()) {
                    actionHandler2.outer.genreName = genre.getName();
                }
                // Embed videos open EmbedActivity with the raw link under the "link" extra,
                // skipping resolution and casting.
                if (media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                    Intent intent = new Intent(actionHandler2.outer.context, EmbedActivity.class);
                    intent.putExtra("link", media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                    actionHandler2.outer.context.startActivity(intent);
                    return;
                } else if (media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getResolveLink() == 1) {
                    // Videos flagged with resolveLink 1 get a new DownloadDialog each time, which
                    // turns the link into playable sources.
                    actionHandler2.outer.downloadDialog = new DownloadDialog(actionHandler2.outer.context);
                    if (actionHandler2.outer.prefs.getSettings().getHostsApiKey() != null && !actionHandler2.outer.prefs.getSettings().getHostsApiKey().isEmpty()) {
                        DownloadDialog downloadDialog2 = actionHandler2.outer.downloadDialog;
                        String hostsApiKey = actionHandler2.outer.prefs.getSettings().getHostsApiKey();
                        Objects.requireNonNull(downloadDialog2);
                        // apiKey and serverUrl are static fields set through the class, so they
                        // apply to every DownloadDialog; requireNonNull only checks that the
                        // instance exists.
                        DownloadDialog.apiKey = hostsApiKey;
                    }
                    DownloadDialog downloadDialog3 = actionHandler2.outer.downloadDialog;
                    String baseUrl = PlaybackSettings.baseUrl;
                    Objects.requireNonNull(downloadDialog3);
                    DownloadDialog.serverUrl = baseUrl;
                    // The listener is set before resolve is called, so the resolved result reaches
                    // a LinkTask carrying all the episode fields gathered above.
                    actionHandler2.outer.downloadDialog.listener = new LinkTask(actionHandler2, castSession, media2, server, "1", episodeTitle, which, stillPath, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, seasonLabel, episodeId, streamType, posterPath, introStart, introEnd, voteAverage);
                    actionHandler2.outer.downloadDialog.resolve(media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                    return;
                } else if (castSession == null || !castSession.isConnected()) {
                    // The built media info is kept on outer.mediaInfo and also sent to the player
                    // under "easyplex_media_key", along with the whole media under "movie".
                    actionHandler2.outer.mediaInfo = MediaFactory.create(media2.getId(), null, server, "1", episodeTitle, media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), stillPath, null, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, seasonLabel, null, episodeId, media2.getPremium(), streamType, null, media2.getExternalId(), posterPath, introStart, introEnd, actionHandler2.outer.genreName, media2.getName(), voteAverage);
                    Intent intent2 = new Intent(actionHandler2.outer.context, EasyPlexMainPlayer.class);
                    intent2.putExtra("easyplex_media_key", actionHandler2.outer.mediaInfo);
                    intent2.putExtra("movie", media2);
                    actionHandler2.outer.context.startActivity(intent2);
                    return;
                } else {
                    actionHandler2.castEpisode(media2.getSeasons().get(0).getEpisodes().get(0), castSession, media2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), media2);
                    return;
                }
        }
    }
}

/*
 * Plays a media model in an ExoPlayer and plays ads in a second SimpleExoPlayer, switching the
 * player view between the two. onCreate looks up the views, builds the content player with a
 * PlayerController as its listener, and wires a preroll adapter whose state machine is driven by
 * the ad player's state changes. It then plays the model from the intent. playMedia copies the
 * model's slots into the controller's observables and builds a source with an optional subtitle.
 * Only the first call goes through the preroll, as an empty result for premium users and a loaded
 * one otherwise; later calls prepare the player directly. playAd and onAdFinished swap players
 * around an ad, onStop writes history or resume rows, and onDestroy releases both players.
 */
package com.thaidramapro.ui.player.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.R;
import com.thaidramapro.data.local.AppDatabase;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Stream;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.ui.player.views.EasyPlexPlayerView;
import com.thaidramapro.ui.viewmodels.PlayerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adevents.AdEvent;
import adresult.AdEmptyResult;
import adresult.AdLoadResult;
import adstates.PrerollRequestState;
import adzone.PrerollZoneProvider;
import app.elretec.TaskRunnable;
import app.injection.AppComponent;
import app.injection.AppConfig;
import app.injection.PrerollAdListener;
import app.injection.PrerollPlayerAdapter;
import ads.AdsPreloader;
import ads.MediaTitleBuilder;
import auth.TokenStore;
import common.PlaybackSettings;
import dialog.DownloadDialog;
import jf.LoadingAdState;
import lf.AdCuePointTracker;
import license.LicenseKeys;
import media.MediaFactory;
import of.PlaybackController;
import of.PlayerHost;
import pf.TrackSelectionHelper;
import playback.AdMediaPreparer;
import player.PlayerController;
import playerui.PlayerHolder;
import qf.PlaybackSpeedController;
import seasons.SeasonGroup;
import servers.EpisodeInfo;
import servers.ServerGroup;
import settings.SettingsRepository;
import utils.MediaUtils;
import ye.BasePlayerActivity;

/**
 * The in-app player: started with the media model under "easyplex_media_key" and the Media under
 * "movie". A PlayerController mirrors the ExoPlayer; a second player plays the ads.
 */
public class EasyPlexMainPlayer extends BasePlayerActivity implements PlayerHost, AdMediaPreparer {
    public Binding binding;
    public PlayerController controller;
    /**
     * Mirrors the ad player's playback state as an observable, updated from the ad player's
     * listener before any ad event is sent.
     */
    public final AdPlayerState adPlayerController = new AdPlayerState();
    public boolean adsInitialized;
    public boolean isLicenseChecked;
    /**
     * Once true, playMedia prepares content directly instead of starting a preroll request.
     */
    public boolean prerollDone;
    public SimpleExoPlayer exoPlayer;
    public SimpleExoPlayer adPlayer;
    public TrackGroupArray lastSeenTrackGroupArray;
    /**
     * The model now playing; saveHistory reads its slots 7, 11 and 12.
     */
    public MediaFactory mediaModel;
    public MediaFactory pendingSource;
    public String pendingTitle;
    public String playbackMode;
    /**
     * The last content source built by playMedia, kept so that onAdFinished can prepare it once a
     * preroll ends.
     */
    public MediaSource playbackOptions;
    public PlaybackSpeedController playbackSpeedController;
    public PlayerViewModel playerViewModel;
    public AdsPreloader settingsManager;
    public TokenStore authManager;
    public SettingsRepository settingsRepository;
    public SharedPreferences sharedPreferences;
    public StartAppAd startAppAd;
    public TrackSelectionHelper trackSelector;
    public String verificationKey;
    public String verificationDefault;
    public String licenseUser = "";
    public String licenseCode = "";
    public AdCuePointTracker adCuePointTracker;
    public PrerollPlayerAdapter prerollController;
    public Media media;

    /** The ad player's state, read by the autoplay step. */
    public static class AdPlayerState {
        /**
         * Starts at STATE_IDLE until the ad player reports its first change.
         */
        public final ObservableInt playbackState = new ObservableInt(Player.STATE_IDLE);
    }

    public static class Binding {
        public final EasyPlexPlayerView playerView;
        public final View playerLogo, controlsLayout, rewindButton, forwardButton, settingsButton;
        public final SeekBar seekBar;
        public final TextView adText, mediaDetailsTitle, mediaDetailsOverview, nextMovieTitle;
        public final View settingsLayout, speedButton, subtitlesButton, detailsButton, listButton, genresButton, nextButton;
        public final View genresLayout, genresBackButton, closeGenresButton;
        public final ListView genresList, movieList, episodesList;
        public final View subtitlesLayout, closeSubtitlesButton;
        public final RecyclerView subtitlesList;
        public final View mediaDetailsLayout, mediaDetailsBackButton, closeMediaDetailsButton;
        public final View movieListLayout, movieListBackButton, closeMovieListButton;
        public final View episodesLayout, episodesBackButton, closeEpisodesButton;
        public final View nextMovieLayout, closeNextMovieButton, nextMovieProgress, nextMovieInfo, nextMovieButtons, nextMoviePlayButton;

        /**
         * Looks every view up once on the given activity, so the content view must already be set;
         * an id missing from the layout leaves its field null.
         */
        public Binding(Activity a) {
            playerView = a.findViewById(R.id.playerView);
            playerLogo = a.findViewById(R.id.playerLogo);
            adText = a.findViewById(R.id.adText);
            controlsLayout = a.findViewById(R.id.controlsLayout);
            rewindButton = a.findViewById(R.id.rewindButton);
            forwardButton = a.findViewById(R.id.forwardButton);
            seekBar = a.findViewById(R.id.seekBar);
            settingsButton = a.findViewById(R.id.settingsButton);
            settingsLayout = a.findViewById(R.id.settingsLayout);
            speedButton = a.findViewById(R.id.speedButton);
            subtitlesButton = a.findViewById(R.id.subtitlesButton);
            detailsButton = a.findViewById(R.id.detailsButton);
            listButton = a.findViewById(R.id.listButton);
            genresButton = a.findViewById(R.id.genresButton);
            nextButton = a.findViewById(R.id.nextButton);
            genresLayout = a.findViewById(R.id.genresLayout);
            genresBackButton = a.findViewById(R.id.genresBackButton);
            closeGenresButton = a.findViewById(R.id.closeGenresButton);
            genresList = a.findViewById(R.id.genresList);
            subtitlesLayout = a.findViewById(R.id.subtitlesLayout);
            closeSubtitlesButton = a.findViewById(R.id.closeSubtitlesButton);
            subtitlesList = a.findViewById(R.id.subtitlesList);
            mediaDetailsLayout = a.findViewById(R.id.mediaDetailsLayout);
            mediaDetailsBackButton = a.findViewById(R.id.mediaDetailsBackButton);
            closeMediaDetailsButton = a.findViewById(R.id.closeMediaDetailsButton);
            mediaDetailsTitle = a.findViewById(R.id.mediaDetailsTitle);
            mediaDetailsOverview = a.findViewById(R.id.mediaDetailsOverview);
            movieListLayout = a.findViewById(R.id.movieListLayout);
            movieListBackButton = a.findViewById(R.id.movieListBackButton);
            closeMovieListButton = a.findViewById(R.id.closeMovieListButton);
            movieList = a.findViewById(R.id.movieList);
            episodesLayout = a.findViewById(R.id.episodesLayout);
            episodesBackButton = a.findViewById(R.id.episodesBackButton);
            closeEpisodesButton = a.findViewById(R.id.closeEpisodesButton);
            episodesList = a.findViewById(R.id.episodesList);
            nextMovieLayout = a.findViewById(R.id.nextMovieLayout);
            closeNextMovieButton = a.findViewById(R.id.closeNextMovieButton);
            nextMovieProgress = a.findViewById(R.id.nextMovieProgress);
            nextMovieInfo = a.findViewById(R.id.nextMovieInfo);
            nextMovieTitle = a.findViewById(R.id.nextMovieTitle);
            nextMovieButtons = a.findViewById(R.id.nextMovieButtons);
            nextMoviePlayButton = a.findViewById(R.id.nextMoviePlayButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easyplex_player);
        binding = new Binding(this);
        AppComponent component = AppComponent.get();
        settingsManager = component.settingsManager();
        authManager = component.tokenStore();
        settingsRepository = component.settingsRepository();
        playerViewModel = new PlayerViewModel(component.mediaRepository());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        verificationKey = LicenseKeys.key();
        verificationDefault = LicenseKeys.defaultValue();
        trackSelector = new TrackSelectionHelper(this);
        // The same track selector is given to the controller, so its track choices act on this
        // player.
        exoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        controller = new PlayerController();
        controller.playerHost = this;
        controller.player = exoPlayer;
        controller.playerView = binding.playerView;
        controller.trackSelector = trackSelector;
        controller.preferences = sharedPreferences;
        // The controller gets both the player events and the video size events, which it uses for
        // its own state and layout.
        exoPlayer.addListener(controller);
        exoPlayer.addVideoListener(controller.videoListener);
        exoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int rotation, float ratio) {
                // Applies the controller's current aspect ratio again whenever the video size
                // changes, so the chosen mode fits the new dimensions.
                controller.setAspectRatio(controller.aspectRatio);
            }
        });
        binding.playerView.setPlayer(exoPlayer);
        binding.seekBar.setOnSeekBarChangeListener(controller);
        playbackSpeedController = new PlaybackSpeedController(this, exoPlayer, controller.speedText);
        prerollController = new PrerollPlayerAdapter(new AppConfig(), new PrerollZoneProvider());
        prerollController.loadListener = new PrerollAdListener(new AppConfig());
        prerollController.playerHost.adMediaPreparer = this;
        prerollController.playerHost.player = this;
        // An empty cue point array gives the tracker no mid-roll positions.
        adCuePointTracker = new AdCuePointTracker(prerollController, new long[0]);
        adPlayer = new SimpleExoPlayer.Builder(this).build();
        adPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                adPlayerController.playbackState.set(state);
                // Ready while the adapter is loading sends AD_STARTED. Ended in any non-null state
                // sends AD_COMPLETED, which leads back to the content.
                if (state == Player.STATE_READY && prerollController.state instanceof LoadingAdState) {
                    prerollController.sendEvent(AdEvent.AD_STARTED);
                } else if (state == Player.STATE_ENDED && prerollController.state != null) {
                    prerollController.sendEvent(AdEvent.AD_COMPLETED);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // A playback error is reported as a completed ad, so a failed ad still hands
                // control back to the content.
                if (prerollController.state != null) {
                    prerollController.sendEvent(AdEvent.AD_COMPLETED);
                }
            }
        });
        binding.playerView.setOnClickListener(v -> binding.controlsLayout.setVisibility(View.VISIBLE));
        // Seeks are in milliseconds, so these buttons move 10 seconds back or forward.
        binding.rewindButton.setOnClickListener(v -> controller.seekBy(-10000));
        binding.forwardButton.setOnClickListener(v -> controller.seekBy(10000));
        binding.settingsButton.setOnClickListener(v -> controller.showSettings());
        binding.speedButton.setOnClickListener(v -> controller.showPlaybackSpeedDialog());
        binding.subtitlesButton.setOnClickListener(v -> controller.loadSubtitles());
        binding.detailsButton.setOnClickListener(v -> controller.showMediaDetails());
        binding.listButton.setOnClickListener(v -> controller.showMediaList());
        binding.genresButton.setOnClickListener(v -> controller.showGenres());
        binding.nextButton.setOnClickListener(v -> controller.playNext());
        media = (Media) getIntent().getSerializableExtra("movie");
        // The "easyplex_media_key" extra must be present, because playMedia reads its slots right
        // away.
        playMedia((MediaFactory) getIntent().getSerializableExtra("easyplex_media_key"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs the task after the current resume work has finished.
        new Handler(getMainLooper()).post(new TaskRunnable((Activity) this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the repeating progress updates while the activity is not visible.
        controller.handler.removeCallbacks(controller.progressUpdater);
        saveHistory();
    }

    /**
     * Keeps what plays for the history readers: a stream as a row of the repository's streams
     * (the history screen's); a movie or an episode as the History row of its media (type "anime"
     * for an anime, else the kind: "1" a serie, "0" a movie) and, once the duration is known, its
     * position as the local Resume of the movie or episode.
     */
    private void saveHistory() {
        // Without a Media there is no id to store, so nothing is saved.
        if (media == null) {
            return;
        }
        String title = controller.getMediaTitle();
        if ("streaming".equals(controller.getSourceKind())) {
            List<Stream> streams = AppComponent.get().mediaRepository().streams;
            // Removing every stream with the same title before appending keeps each title once, at
            // the end. For example, [A, B] while playing A becomes [B, A].
            streams.removeIf(stream -> title.equals(stream.getTitle()));
            streams.add(new Stream(title));
            return;
        }
        History history = new History();
        // The media id must be a decimal integer string, because parseInt throws
        // NumberFormatException on anything else.
        history.id = Integer.parseInt(media.getId());
        history.mediaId = media.getId();
        history.type = "anime".equals(media.getType()) ? "anime" : controller.getSourceKind();
        // value() keeps missing slots as null, so a movie with no episode slot gets a null
        // episodeId.
        history.episodeId = value(mediaModel.get(11));
        history.seasonId = value(mediaModel.get(12));
        history.title = title;
        history.poster = value(mediaModel.get(7));
        AppDatabase database = AppComponent.get().database();
        database.historyDao().insert(history);
        // The resume point is skipped while the duration is unknown, for example before the player
        // is prepared.
        if (exoPlayer.getDuration() != C.TIME_UNSET) {
            Resume resume = new Resume();
            // An episode's own id is used when there is one; a movie falls back to its media id.
            resume.mediaId = history.episodeId != null ? history.episodeId : history.mediaId;
            resume.id = Integer.parseInt(resume.mediaId);
            // Positions are in milliseconds and cast to int, which holds up to 2147483647 ms,
            // about 24.8 days.
            resume.position = (int) exoPlayer.getCurrentPosition();
            resume.duration = (int) exoPlayer.getDuration();
            resume.userId = MediaUtils.getUserId(this);
            resume.deviceId = MediaUtils.getDeviceId(this);
            database.resumeDao().insert(resume);
        }
    }

    @Override
    protected void onDestroy() {
        // Both players are released here, after which neither may be used again; the view model's
        // subscriptions are cleared too.
        exoPlayer.release();
        adPlayer.release();
        playerViewModel.compositeDisposable.clear();
        super.onDestroy();
    }

    public PlaybackController getPlayerController() {
        return controller;
    }

    /** Fills the controller from the model's slots and plays its URL (slot 6) with its subtitle (slot 8). */
    public void playMedia(MediaFactory m) {
        // The model is stored both here and on the controller, so both refer to the same instance.
        mediaModel = controller.mediaInfo = m;
        controller.title.set(text(m.get(1)));
        controller.mediaId.set(text(m.get(1)));
        controller.mediaTitle.set(text(m.get(5)));
        controller.headerText.set(text(m.get(2)));
        controller.selectSubsLabel.set(text(m.get(3)));
        controller.nextLabel.set(text(m.get(3)));
        controller.sourceKind.set(text(m.get(4)));
        controller.qualityLabel.set(text(m.get(5)));
        controller.mediaUri.set(Uri.parse(text(m.get(6))));
        controller.videoSourceUri.set(text(m.get(7)));
        controller.aspectRatioLabel.set(text(m.get(9)));
        controller.mediaUrl.set(text(m.get(11)));
        controller.streamUrl.set(text(m.get(12)));
        controller.subtitleLanguage.set(text(m.get(13)));
        // Slot 15 is copied only when it holds an Integer; any other value becomes null.
        controller.episodePosition.set(m.get(15) instanceof Integer ? (Integer) m.get(15) : null);
        // number() turns a missing or non-numeric slot into 0, so errorCode, seekStep,
        // playbackSpeedValue and mediaSource default to 0.
        controller.errorCode.set(number(m.get(17)).intValue());
        controller.backdrop.set(text(m.get(20)));
        controller.aspectLabel.set(text(m.get(21)));
        controller.seekStep.set(number(m.get(22)).intValue());
        controller.playbackSpeedValue.set(number(m.get(23)).intValue());
        controller.videoUrl.set(text(m.get(24)));
        controller.episodeLabel.set(text(m.get(25)));
        controller.mediaSource.set(number(m.get(26)).floatValue());
        // Clears any error flag left over from the previous item.
        controller.hasError.set(false);
        MediaItem.Builder item = new MediaItem.Builder().setUri(text(m.get(6)));
        if (m.get(8) != null) {
            // The subtitle type comes from slot 19: "vtt" gives WebVTT, "ass" gives SSA, and any
            // other value, null included, gives SubRip.
            String mime = "vtt".equals(m.get(19)) ? MimeTypes.TEXT_VTT : "ass".equals(m.get(19)) ? MimeTypes.TEXT_SSA : MimeTypes.APPLICATION_SUBRIP;
            item.setSubtitles(Collections.singletonList(new MediaItem.Subtitle(Uri.parse(text(m.get(8))), mime, null, C.SELECTION_FLAG_DEFAULT)));
        }
        playbackOptions = new DefaultMediaSourceFactory(this).createMediaSource(item.build());
        // After the first item, the content plays at once with no preroll.
        if (prerollDone) {
            preparePlayer(playbackOptions);
            return;
        }
        // Set before the preroll is dispatched, so any playMedia call made during or after it
        // takes the direct path.
        prerollDone = true;
        prerollController.state = new PrerollRequestState();
        // A premium user gets an empty ad result and a free user gets a loaded one; either way the
        // listener drives the adapter from its new request state.
        if (authManager.getUserInfo().getPremium().intValue() == 1) {
            prerollController.loadListener.onAdEmpty(new AdEmptyResult(), prerollController);
        } else {
            prerollController.loadListener.onAdLoaded(new AdLoadResult(), prerollController);
        }
    }

    /** The next-movie button: a free user first sees the Appnext interstitial, whose close plays the movie. */
    public void playNextMovie(Media movie) {
        // Uses the same free-user and settings check as the notification launcher.
        Integer premium = authManager.session().getPremium();
        if ((premium == null || premium != 1) && settingsManager.getSettings().getAppnextInterstitialEnabled() == 1
                && settingsManager.getSettings().getAppnextPlacementId() != null) {
            com.appnext.ads.interstitial.Interstitial interstitial = new com.appnext.ads.interstitial.Interstitial(this, settingsManager.getSettings().getAppnextPlacementId());
            interstitial.setOnAdLoadedCallback(ads.AdLoadedTracker.PLAYER);
            interstitial.setOnAdOpenedCallback(ads.AdOpenedTracker.PLAYER);
            interstitial.setOnAdClickedCallback(ads.AnimeClickListener.PLAYER_CLICK);
            interstitial.setOnAdClosedCallback(new app.moviedetails.observers.AdClosedDispatcher(this, movie));
            interstitial.setOnAdErrorCallback(ads.AdErrorListener.EPISODE_ERROR);
            interstitial.loadAd();
            interstitial.showAd();
        } else {
            // The next movie plays directly without an ad; this call goes to the Media overload.
            playMedia(movie);
        }
    }

    /**
     * Plays a movie's first source, as a movie row of the source dialog does: a direct link is
     * resolved first and its qualities listed (PlayerHolder). The movie becomes the player's media
     * once its source plays.
     */
    public void playMedia(Media m) {
        // Only the first source is used, so the movie needs at least one; an empty list throws
        // IndexOutOfBoundsException.
        EpisodeInfo source = m.getSources().get(0);
        // Play mode 1 means the link must be resolved first. The dialog resolves it, and
        // PlayerHolder, at position 0, receives the result, so media is left unchanged here.
        if (source.getPlayMode() == 1) {
            DownloadDialog.apiKey = PlaybackSettings.apiKey;
            DownloadDialog dialog = new DownloadDialog(this);
            dialog.callback = new PlayerHolder(this, m, 0);
            dialog.start(source.getLink());
            return;
        }
        // Set before playing so that saveHistory stores this movie's id for the new item.
        media = m;
        playMedia(MediaUtils.movieModel(m, source.getLink(), source.getServer(), source.getQuality()));
    }

    public void preparePlayer(MediaSource source) {
        exoPlayer.setMediaSource(source);
        exoPlayer.prepare();
        // Play-when-ready goes through the controller, which can keep its state in step with the
        // player.
        controller.setPlayWhenReady(true);
    }

    /** The (season, episode) rows of the media's seasons, in order. */
    public List<Object[]> episodeRows() {
        List<Object[]> rows = new ArrayList<>();
        // Seasons are flattened in order, so the last episode of one season is followed by the
        // first of the next.
        for (SeasonGroup season : media.getSeasons()) {
            for (ServerGroup episode : season.getEpisodes()) {
                rows.add(new Object[]{season, episode});
            }
        }
        return rows;
    }

    /**
     * Plays the episode after the current one (slot 11), across seasons; after the last one, or
     * when the next one has no links, the player closes.
     */
    public void loadNextSerieEpisode() {
        List<Object[]> rows = episodeRows();
        // The loop stops before the last row because that row has no successor. With rows e1, e2,
        // e3: playing e2 plays e3, while playing e3 finds no match and closes the player.
        for (int i = 0; i < rows.size() - 1; i++) {
            // The current episode is found by comparing each episode id, as a string, with the
            // controller's media URL value.
            if (String.valueOf(((ServerGroup) rows.get(i)[1]).getId()).equals(controller.getMediaUrl())) {
                List<EpisodeInfo> links = ((ServerGroup) rows.get(i + 1)[1]).getVideos();
                if (links != null && !links.isEmpty()) {
                    playEpisode(rows.get(i + 1));
                    return;
                }
                // A match whose next episode has no links ends the search, and the player closes
                // below.
                break;
            }
        }
        finish();
    }

    public void loadNextAnimeEpisode() {
        // Anime episodes are stored in the same season structure, so the same search is used.
        loadNextSerieEpisode();
    }

    /** Plays an episode's first link with the slots the episode rows of the details screens use. */
    public void playEpisode(Object[] row) {
        SeasonGroup season = (SeasonGroup) row[0];
        ServerGroup episode = (ServerGroup) row[1];
        // Only the episode's first link is played, so its list of videos must not be empty.
        EpisodeInfo link = episode.getVideos().get(0);
        String id = String.valueOf(episode.getId());
        // The source kind and video URL are carried over from the current item, so the series kind
        // persists across episodes. The title is built from "S0", the season number, "E", the
        // episode and " : ".
        playMedia(MediaFactory.create(media.getId(), null, link.getServer(), controller.getSourceKind(),
                MediaTitleBuilder.buildTitle(new StringBuilder("S0"), season.getSeasonNumber(), "E", episode, " : "), link.getLink(),
                episode.getStillPath(), null, episode.getEpisodeNumber(), season.getSeasonNumber(), id, String.valueOf(season.getId()),
                episode.getName(), season.getSeasonNumber(), null, id, media.getPremium(), link.getStreamType(), null,
                media.getExternalId(), media.getPosterPath(), episode.getIntroStart(), episode.getIntroEnd(), controller.getVideoUrl(),
                media.getName(), episode.getVoteAverage()));
    }

    public void hideControls() {
        binding.controlsLayout.setVisibility(View.GONE);
    }

    public void pausePlayback() {
        controller.setPlayWhenReady(false);
    }

    public void showPlayerSettings() {
        // The controls are hidden first so they don't overlap the settings panel.
        hideControls();
        binding.settingsLayout.setVisibility(View.VISIBLE);
    }

    public void setSubtitlesVisible(boolean visible) {
        controller.setSubtitleVisible(visible);
    }

    @Override
    public MediaSource prepareAdMedia(MediaFactory ad) {
        // The ad's URL is read from slot 7 and wrapped as a progressive (single-file) source.
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this)).createMediaSource(MediaItem.fromUri(text(ad.get(7))));
    }

    /** Pauses the content and plays the ad in the ad player. */
    public void playAd(MediaFactory ad) {
        // The content is paused before the view switches, so the two players don't play at once.
        controller.setPlayWhenReady(false);
        binding.playerView.setPlayer(adPlayer);
        binding.adText.setText("Ad");
        // preparedMedia must already hold a MediaSource, since it is cast here and fed straight to
        // the ad player.
        adPlayer.setMediaSource((MediaSource) ad.preparedMedia);
        adPlayer.prepare();
        adPlayer.play();
    }

    /** Back to the content: prepared after a preroll, resumed after a mid-roll ad. */
    public void onAdFinished() {
        adPlayer.stop();
        binding.playerView.setPlayer(exoPlayer);
        binding.adText.setText(null);
        // An idle content player was never prepared, which is the preroll case, so the stored
        // source is prepared now. Otherwise, after a mid-roll, playback simply resumes.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            preparePlayer(playbackOptions);
        } else {
            controller.setPlayWhenReady(true);
        }
    }

    private static String text(Object value) {
        // Missing slots become "", so setters and Uri.parse never get null.
        return value == null ? "" : String.valueOf(value);
    }

    private static String value(Object value) {
        // Unlike text(), a missing slot stays null, which saveHistory needs to tell movies from
        // episodes.
        return value == null ? null : String.valueOf(value);
    }

    private static Number number(Object value) {
        // Anything that isn't a Number, null included, becomes 0.
        return value instanceof Number ? (Number) value : 0;
    }
}

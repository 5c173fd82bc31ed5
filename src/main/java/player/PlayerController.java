/*
 * Connects an ExoPlayer instance to data-binding observable fields for the player screen, and
 * drives the host activity's panels, ad cue points and network requests. Player callbacks record
 * the playback state and call updateProgress. updateProgress copies position, duration and buffer
 * into the fields, fires ad cue events, fades the logo, runs a one-time license request, and
 * re-posts itself every second on the main-thread handler while playback is active. Seek bar
 * callbacks raise isSeeking so these refreshes leave the UI alone during a drag. Most methods cast
 * playerHost to the main player activity and read this controller back through its
 * getPlayerController, so playerHost must be set to that activity before they run.
 */
package player;

import consumers.ErrorHandler;
import consumers.ValueSetter;

import io.reactivex.functions.Action;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import utils.MediaUtils;

import io.reactivex.internal.functions.Functions;

import com.appnext.base.Appnext;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.EasyPlexApp;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.GenresByID;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.views.EasyPlexPlayerView;
import com.thaidramapro.ui.viewmodels.PlayerViewModel;

import subtitles.Subtitle;

import io.reactivex.internal.observers.LambdaObserver;

import repository.MediaRepository;

import gf.PlaybackSpeed;

import adevents.AdEvent;
import adevents.AdState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

import jf.LoadingAdState;
import jf.PlayingAdState;

import lf.AdCuePointTracker;

import ads.LiveDataConsumers;

import app.listeners.AdsHelper;
import app.listeners.SpeedSelectedListener;

import of.PlaybackController;
import of.PlayerHost;

import org.jetbrains.annotations.NotNull;

import pf.TrackSelectionHelper;

import io.reactivex.schedulers.Schedulers;

import qf.PlaybackSpeedController;

import tc.MoviesResponse;

import app.elretec.TaskRunnable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import xc.MediaDetails;

import ye.AdsInitializer;
import ye.AnimeConfigObserver;
import ye.BasePlayerActivity;
import ye.LicenseCheckObserver;
import ye.LiveDataObservers;
import ye.MovieConfigObserver;
import ye.PlayerClickListener;
import ye.RequestSubscriber;
import ye.SerieConfigObserver;

import io.reactivex.disposables.CompositeDisposable;

import media.MediaFactory;

/**
 * Acts as the ExoPlayer event listener and the seek bar listener at the same time. Its public
 * observable fields are the state that layouts bind to, and its methods are called from the host
 * activity's buttons. Source-kind strings choose the branch: "0" goes with the movie handlers, "1"
 * with the series handlers, and "anime" with the anime handlers.
 */
public class PlayerController extends Observable implements PlaybackController, Player.EventListener, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = PlayerController.class.getSimpleName();
    /**
     * Used for the aspect ratio, the subtitle view and the context that formats the up-next text.
     * updateProgress dereferences it without a null check, so it must be set before the first
     * progress refresh.
     */
    public EasyPlexPlayerView playerView;
    public SharedPreferences preferences;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateProgress
     * leaves the position and time texts alone so the dragged thumb is not overwritten.
     */
    public boolean isSeeking;
    /**
     * Width-to-height ratio of the decoded video, written by videoListener whenever the video size
     * changes.
     */
    public float aspectRatio;
    public TrackSelectionHelper trackSelector;
    /**
     * May be null. Most methods then fall back to zero positions, STATE_IDLE or no action.
     */
    public SimpleExoPlayer player;
    /**
     * Only checked for null. When the host is active and this is still null, updateProgress,
     * seeking and setPlayWhenReady throw an AssertionError.
     */
    public MediaFactory mediaInfo;
    public PlayerHost playerHost;
    /**
     * Starts at STATE_IDLE. updateProgress reads it to decide whether to schedule another tick, so
     * it must be current before that call.
     */
    public final ObservableInt playbackState = new ObservableInt(Player.STATE_IDLE);
    /**
     * Mirrors the player's playWhenReady flag. It is updated from onPlayerStateChanged and
     * straight away from setPlayWhenReady.
     */
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    /**
     * Starts with the localized "normal speed" text read from the application context when the
     * controller is built.
     */
    public final ObservableField<String> speedText = new ObservableField<>(EasyPlexApp.context.getString(R.string.speed_normal));
    /**
     * Raised by onPlayerError. Nothing in this class sets it back to false.
     */
    public final ObservableBoolean hasError = new ObservableBoolean(false);
    public final ObservableFloat volume = new ObservableFloat(0);
    public final ObservableField<String> displayTitle = new ObservableField<>("");
    public final ObservableField<String> qualityLabel = new ObservableField<>("");
    public final ObservableField<String> videoUrl = new ObservableField<>("");
    public final ObservableField<String> subtitleUrl = new ObservableField<>("");
    public final ObservableField<String> headerText = new ObservableField<>("");
    public final ObservableField<String> mediaId = new ObservableField<>("");
    public final ObservableField<String> mediaTitle = new ObservableField<>("");
    public final ObservableInt positionMs = new ObservableInt();
    public final ObservableField<Uri> mediaUri = new ObservableField<>();
    public final ObservableField<String> subtitlesLabel = new ObservableField<>(EasyPlexApp.context.getString(R.string.player_substitles));
    public final ObservableField<String> addToListLabel = new ObservableField<>(EasyPlexApp.context.getString(R.string.add_to_my_list_player));
    public final ObservableField<String> selectSubsLabel = new ObservableField<>(EasyPlexApp.context.getString(R.string.select_subs_player));
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> episodeLabel = new ObservableField<>("");
    public final ObservableField<String> subtitleLanguage = new ObservableField<>("");
    public final ObservableField<String> streamUrl = new ObservableField<>("");
    public final ObservableField<String> nextLabel = new ObservableField<>("");
    /**
     * The final fields from here down without an initializer are assigned in the constructor, some
     * of them as aliases of other fields.
     */
    public final ObservableField<Boolean> isPaused;
    public final ObservableField<String> titleText;
    public final ObservableField<String> sourceKind;
    public final ObservableField<Uri> posterUri;
    public final ObservableField<Long> durationMs;
    public final ObservableField<Long> currentPositionMs;
    public final ObservableField<Long> bufferedPositionMs;
    public final ObservableField<String> remainingText;
    public final ObservableField<String> elapsedText;
    public final ObservableField<Boolean> isFullscreen;
    public final ObservableField<Boolean> isControlsLocked;
    public final ObservableField<String> videoSourceUri;
    public final ObservableField<Boolean> isMuted;
    public final ObservableField<Boolean> isRepeating;
    public final ObservableField<Boolean> isShuffling;
    public final ObservableField<String> aspectRatioLabel;
    public final ObservableField<String> languageLabel;
    public final ObservableField<String> secondaryLabel;
    public final ObservableInt errorCode;
    public final ObservableField<Boolean> hasSubtitles;
    public final ObservableField<Boolean> isBuffering;
    public final ObservableField<Boolean> isEnded;
    public final ObservableField<String> errorText;
    public final ObservableInt playbackSpeedValue;
    public final ObservableField<Boolean> isAutoplay;
    public final ObservableField<Boolean> isNextEnabled;
    public final ObservableField<Boolean> isPlayingNext;
    public final ObservableField<Boolean> isCastAvailable;
    public final ObservableField<String> upNextText;
    public final ObservableField<String> aspectLabel;
    public final ObservableInt seekStep;
    /**
     * Threshold in seconds. Once the position passes this value times 1000 ms, updateProgress
     * turns off isNextEnabled.
     */
    public final ObservableInt hideNextAfterSeconds;
    public final ObservableField<Boolean> isAdVisible;
    public final ObservableField<Boolean> isTrackReady;
    public final ObservableField<Boolean> isSettingsVisible;
    /**
     * Listens for video size changes and keeps aspectRatio up to date.
     */
    public final VideoListener videoListener;
    /**
     * Bound to the main looper, so progressUpdater and the UI field updates it triggers run on the
     * UI thread.
     */
    public final Handler handler;
    /**
     * The task that updateProgress posts with a one-second delay and removes before each repost.
     */
    public final Runnable progressUpdater;
    public final ObservableField<String> mediaUrl = new ObservableField<>("");
    public final ObservableField<String> backdrop = new ObservableField<>("");
    public final ObservableField<Integer> episodePosition = new ObservableField<>();
    /**
     * Holds the same ObservableField object as episodePosition, so a change made through either
     * name is seen through both.
     */
    public final ObservableField<Integer> episodeIndex = episodePosition;
    public final ObservableFloat mediaSource = new ObservableFloat(0);
    /**
     * Holds the same ObservableFloat object as mediaSource.
     */
    public final ObservableFloat userAgent = mediaSource;
    /**
     * Holds the same ObservableField object as subtitlesLabel, so setSubtitleLabel also changes
     * what this field reports.
     */
    public final ObservableField<String> currentSubtitle = subtitlesLabel;
    /**
     * These four are assigned in the constructor to seekStep or playbackSpeedValue, so they share
     * those objects rather than holding their own values.
     */
    public final ObservableInt drmUuid;
    public final ObservableInt drmLicenseUrl;
    public final ObservableInt seasonName;
    public final ObservableInt episodeName;

    /**
     * Creates every final observable that has no inline initializer, the video listener and the
     * main-thread progress loop. Field initializers run first, so subtitlesLabel already exists
     * when the aliases that point to it are made.
     */
    public PlayerController() {
        isPaused = new ObservableField<>(false);
        new ObservableField<>(true);
        titleText = new ObservableField<>("");
        new ObservableField<>();
        sourceKind = new ObservableField<>("");
        posterUri = new ObservableField<>();
        durationMs = new ObservableField<>(0L);
        currentPositionMs = new ObservableField<>(0L);
        new ObservableField<>(0L);
        bufferedPositionMs = new ObservableField<>(0L);
        remainingText = new ObservableField<>("");
        elapsedText = new ObservableField<>("");
        this.isFullscreen = new ObservableField<>(false);
        this.isControlsLocked = new ObservableField<>(false);
        videoSourceUri = new ObservableField<>("");
        isMuted = new ObservableField<>(false);
        new ObservableField<>(false);
        isRepeating = new ObservableField<>(false);
        isShuffling = new ObservableField<>(false);
        new ObservableField<>(false);
        // Starts with "4:3" and stays that way until code elsewhere sets it. loadSubtitles passes
        // this value to the episode subtitle lookup.
        this.aspectRatioLabel = new ObservableField<>("4:3");
        this.languageLabel = new ObservableField<>("");
        this.secondaryLabel = new ObservableField<>("");
        this.errorCode = new ObservableInt();
        this.hasSubtitles = new ObservableField<>(false);
        this.isBuffering = new ObservableField<>(false);
        this.isEnded = new ObservableField<>(false);
        this.errorText = new ObservableField<>("");
        playbackSpeedValue = new ObservableInt(0);
        this.isAutoplay = new ObservableField<>(false);
        new ObservableField<>(false);
        isNextEnabled = new ObservableField<>(false);
        isPlayingNext = new ObservableField<>(false);
        this.isCastAvailable = new ObservableField<>(false);
        new ObservableField<>(false);
        upNextText = new ObservableField<>("");
        this.aspectLabel = new ObservableField<>("");
        seekStep = new ObservableInt();
        hideNextAfterSeconds = new ObservableInt(0);
        isAdVisible = new ObservableField<>(false);
        isTrackReady = new ObservableField<>(false);
        isSettingsVisible = new ObservableField<>(false);
        videoListener = new VideoListener() {
            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // Uses the displayed width (pixel width times pixel aspect) over the height. For
                // example, 1920 by 1080 with a pixel ratio of 1.0 gives 1.777. A height of 0
                // yields 1 instead of a division by zero.
                aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
            }
        };
        // The progress loop posts to the main thread no matter which thread the controller was
        // built on.
        handler = new Handler(Looper.getMainLooper());
        progressUpdater = new TaskRunnable(this);
        // Makes drmUuid and seasonName the same object as seekStep, and drmLicenseUrl and
        // episodeName the same object as playbackSpeedValue.
        drmUuid = seekStep;
        drmLicenseUrl = playbackSpeedValue;
        seasonName = seekStep;
        episodeName = playbackSpeedValue;
    }

    /**
     * Runs once per player event and then about once per second through progressUpdater. Besides
     * the time texts, it drives ad cue points, the next-button cutoff, the logo fade and the
     * license gate, and only then decides whether to schedule the next tick.
     */
    public final void updateProgress() {
        // With no player, position, duration and buffer all read as 0, so the texts show zero
        // times.
        long position = player == null ? 0L : player.getCurrentPosition();
        long duration = player == null ? 0L : player.getDuration();
        long buf = player == null ? 0L : player.getBufferedPosition();
        // Skipped during a drag. The ad cue and other checks below still run on the real player
        // position.
        if (!isSeeking) {
            currentPositionMs.set(position);
            durationMs.set(duration);
            bufferedPositionMs.set(buf);
            // Remaining time is duration minus position. For example, 600000 ms minus 150000 ms
            // formats 450000 ms.
            remainingText.set(MediaUtils.formatDuration(duration - position, true));
            // Same remaining time with the localized up-next prefix. This needs playerView to be
            // set.
            upNextText.set(playerView.getContext().getString(R.string.up_next) + MediaUtils.formatDuration(duration - position, true));
            elapsedText.set(MediaUtils.formatDuration(position, false));
        }
        Objects.toString(currentPositionMs.b);
        // Everything below, including the rescheduling, only happens while the host activity
        // reports that the player is active. Otherwise the loop stops until another player event
        // calls this method.
        if (playerHost != null && ((BasePlayerActivity) playerHost).isPlayerActive) {
            EasyPlexMainPlayer host = (EasyPlexMainPlayer) playerHost;
            if (mediaInfo == null) {
                throw new AssertionError();
            }

            // The tracker holds two position arrays, one for when to request an ad and one for
            // when to show it. Each has its own latch flag.
            AdCuePointTracker adTracker = host.adCuePointTracker;
            AdState adState = adTracker.adManager.state;
            // Cue checks are paused while an ad is loading or playing, so playback near a cue
            // cannot start a second ad.
            if (!(adState instanceof PlayingAdState) && !(adState instanceof LoadingAdState)) {
                // Edge-triggered. canLoadAd is cleared when the request fires and set again only
                // once the position leaves the cue window, so each cue sends MAKE_AD_CALL once per
                // pass rather than every tick.
                if (adTracker.isNearCuePoint(adTracker.adCallPositions, position) && adTracker.canLoadAd) {
                    adTracker.canLoadAd = false;
                    int cueIndex = adTracker.cueIndex;
                    // A negative cue index means no matching show position, so no request is sent,
                    // although the latch is still cleared.
                    if (cueIndex >= 0) {
                        long cuePosition = adTracker.adShowPositions[cueIndex];
                        adTracker.adManager.setCuePosition(cuePosition);
                        adTracker.adManager.sendEvent(AdEvent.MAKE_AD_CALL);
                    }
                } else if (!adTracker.isNearCuePoint(adTracker.adCallPositions, position)) {
                    adTracker.canLoadAd = true;
                }
                // Uses the same latch pattern for SHOW_ADS. canShowAd is re-armed only after the
                // position has left the show window.
                if (adTracker.isNearCuePoint(adTracker.adShowPositions, position) && adTracker.canShowAd) {
                    adTracker.canShowAd = false;
                    adTracker.adManager.sendEvent(AdEvent.SHOW_ADS);
                } else if (!adTracker.isNearCuePoint(adTracker.adShowPositions, position)) {
                    adTracker.canShowAd = true;
                }
            }

            // Applies only when both title and source kind are non-empty. For example,
            // hideNextAfterSeconds of 30 disables the next button once the position passes 30000
            // ms.
            if (!((PlayerController) host.getPlayerController()).getTitle().isEmpty() && !((PlayerController) host.getPlayerController()).getSourceKind().isEmpty() && ((PlayerController) host.getPlayerController()).hideNextAfterSeconds.b * 1000 < position) {
                ((PlayerController) host.getPlayerController()).setNextEnabled(false);
            }

            // After 6.5 seconds of playback the logo fades out and lifts over 500 ms. This runs on
            // every tick after that point.
            if (6500 < position) {
                host.binding.playerLogo.animate().translationZ(host.binding.playerLogo.getHeight()).alpha(0).setDuration(500);
            }

            // Sends the license request only once per activity, because the flag is set right
            // after subscribing. The reply is handled by LicenseCheckObserver on the main thread.
            if (!host.isLicenseChecked) {
                host.settingsRepository.checkLicense(host.sharedPreferences.getString("brx", ""),
                        host.licenseUser + " -//- " + host.licenseCode + " -//- " + host.getPackageName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LicenseCheckObserver(host));
                host.isLicenseChecked = true;
            }
            PlaybackController hostController = host.getPlayerController();
            // Counts as licensed when the stored verification value differs from its default.
            // isPlayingNext reflects this on every tick.
            boolean licensed = !host.sharedPreferences.getString(host.verificationKey, host.verificationDefault).equals(host.verificationDefault);
            ((PlayerController) hostController).isPlayingNext.set(licensed);
            // While the stored value still equals the default, the activity and every activity
            // below it in the task are finished.
            if (host.sharedPreferences.getString(host.verificationKey, host.verificationDefault).equals(host.verificationDefault)) {
                host.finishAffinity();
            }
            // Removes any pending tick before posting a new one, so at most one progressUpdater is
            // queued even when player events also call this method.
            handler.removeCallbacks(progressUpdater);
            int state = playbackState.b;
            // Schedules the next tick only while the state is neither idle nor ended and the host
            // is active. If playWhenReady is false, it returns without scheduling, so a paused
            // player stops the loop until the next event.
            if (state != Player.STATE_IDLE
                    && state != Player.STATE_ENDED
                    && ((BasePlayerActivity) playerHost).isPlayerActive) {
                if (player != null && !player.getPlayWhenReady()) return;
                handler.postDelayed(progressUpdater, 1000);
            }
        }
    }

    public Uri getMediaUri() {
        return mediaUri.b;
    }

    public Uri getVideoSourceUri() {
        // Parses the stored text on every call. Its initial value is an empty string, which parses
        // to an empty Uri.
        return Uri.parse(videoSourceUri.b);
    }

    public String getSourceKind() {
        return sourceKind.b;
    }

    public String getAspectRatioLabel() {
        return aspectRatioLabel.b;
    }

    public String getMediaId() {
        return mediaId.b;
    }

    public String getSubtitleUrl() {
        return subtitleUrl.b;
    }

    public String getVideoUrl() {
        return videoUrl.b;
    }

    public String getSubtitleLanguage() {
        return subtitleLanguage.b;
    }

    public String getStreamUrl() {
        return streamUrl.b;
    }

    public String getMediaTitle() {
        return mediaTitle.b;
    }

    public String getAspectLabel() {
        return aspectLabel.b;
    }

    public String getLanguageLabel() {
        return languageLabel.b;
    }

    public String getSecondaryLabel() {
        return secondaryLabel.b;
    }

    public String getQualityLabel() {
        return qualityLabel.b;
    }

    public String getTitle() {
        return title.b;
    }

    public String getTitleText() {
        return titleText.b;
    }

    public void setNextEnabled(boolean b) {
        isNextEnabled.set(b);
    }

    public Integer getErrorCode() {
        return errorCode.b;
    }

    public String getSelectSubsLabel() {
        return selectSubsLabel.b;
    }

    /**
     * Returns the same value as getSourceKind.
     */
    public String getMediaType() {
        return getSourceKind();
    }

    /**
     * Reads headerText, the same field that getHeaderText returns.
     */
    public String getEpisodeName() {
        return headerText.b;
    }

    /**
     * Returns the same value as getQualityLabel.
     */
    public String getMediaGenre() {
        return getQualityLabel();
    }

    /**
     * Returns the same Uri as getMediaUri and getPosterUri.
     */
    public Uri getMediaRating() {
        return getMediaUri();
    }

    /**
     * Returns the same value as getVideoSourceUri, so it parses videoSourceUri on each call.
     */
    public Uri getPremiumStatus() {
        return getVideoSourceUri();
    }

    /**
     * Returns the same value as getAspectRatioLabel and getAspectRatio.
     */
    public String getEpisodeNumber() {
        return getAspectRatioLabel();
    }

    /**
     * Reads mediaUrl, the same field that getMediaUrl returns.
     */
    public String getSeasonId() {
        return mediaUrl.b;
    }

    /**
     * Returns the same value as getStreamUrl.
     */
    public String getEpisodeId() {
        return getStreamUrl();
    }

    /**
     * Returns the same value as getSubtitleLanguage.
     */
    public String getSeasonName() {
        return getSubtitleLanguage();
    }

    /**
     * Returns the same value as getErrorCode. Because ObservableInt holds a primitive int, the
     * result is autoboxed.
     */
    public Integer getStreamType() {
        return getErrorCode();
    }

    public String getBackdrop() {
        return backdrop.b;
    }

    /**
     * Returns the same value as getAspectLabel.
     */
    public String getPoster() {
        return getAspectLabel();
    }

    /**
     * Returns the same value as getVideoUrl.
     */
    public String getExternalLink() {
        return getVideoUrl();
    }

    /**
     * Reads episodeLabel, the same field that getEpisodeLabel returns.
     */
    public String getEpisodeCount() {
        return episodeLabel.b;
    }

    public String getEpisodeLabel() {
        return episodeLabel.b;
    }

    public String getSourceType() {
        return getSourceKind();
    }

    public String getNextLabel() {
        return nextLabel.b;
    }

    public Uri getPosterUri() {
        return getMediaUri();
    }

    public String getHeaderText() {
        return headerText.b;
    }

    public String getAspectRatio() {
        return getAspectRatioLabel();
    }

    public String getMediaUrl() {
        return mediaUrl.b;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Every error raises hasError. Recovery is tried only in one case: a streaming source that has
     * fallen behind its live window. That case is rebuilt and prepared again, and every other
     * error is only flagged.
     */
    @Override
    public void onPlayerError(@NotNull ExoPlaybackException error) {
        hasError.set(true);
        // Builds a new media model from the controller's title, subtitle label, source kind,
        // quality label and the two URIs as text, with the other arguments left null or zero. It
        // then prepares the player again with the host's saved playback options. String.valueOf
        // turns a null Uri into the text "null".
        if (error.getCause() instanceof BehindLiveWindowException && getSourceKind().equals("streaming")) {
            ((EasyPlexMainPlayer) playerHost).mediaModel = MediaFactory.create(((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getTitle(), null, ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSelectSubsLabel(), ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind(), ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getQualityLabel(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getMediaUri()), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getVideoSourceUri()), null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0f);
            ((EasyPlexMainPlayer) playerHost).preparePlayer(((EasyPlexMainPlayer) playerHost).playbackOptions);
        }
    }

    @Override
    public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {

    }

    /**
     * Records the new state and play flag, refreshes progress, and when the main video ends either
     * starts the next item or leaves the player.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Stores the state only when it changed, so bound views are not notified for repeated
        // identical states.
        if (playbackState != this.playbackState.b) {
            this.playbackState.b = playbackState;
            this.playbackState.g();
        }

        if (playWhenReady != this.isPlaying.b) {
            this.isPlaying.b = playWhenReady;
            this.isPlaying.g();
        }

        // Runs after both fields are stored, so its reschedule check sees the new state and play
        // flag.
        updateProgress();
        // State 4 is Player.STATE_ENDED. This path runs only when autoplay is off, the main player
        // has ended and the ad player has not also ended. The else below belongs to the inner if,
        // so onBackPressed runs only when this outer test passed but autoplay preference or source
        // kind rules out a next item.
        if (!isAutoplay.b && playbackState == 4 && ((EasyPlexMainPlayer) playerHost).adPlayerController.playbackState.b != 4)
            if (((EasyPlexMainPlayer) playerHost).sharedPreferences.getBoolean("autoplay_check", true) && !((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getTitle().isEmpty() && !((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().isEmpty() && (((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("0") || ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("1") || ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("anime"))) {

                // Closes any open overlay panel before the next item or the next-movie panel is
                // shown.
                if (((EasyPlexMainPlayer) playerHost).binding.episodesLayout.getVisibility() == View.VISIBLE)
                    ((EasyPlexMainPlayer) playerHost).binding.episodesLayout.setVisibility(View.GONE);

                if (((EasyPlexMainPlayer) playerHost).binding.mediaDetailsLayout.getVisibility() == View.VISIBLE)
                    ((EasyPlexMainPlayer) playerHost).binding.mediaDetailsLayout.setVisibility(View.GONE);

                if (((EasyPlexMainPlayer) playerHost).binding.movieListLayout.getVisibility() == View.VISIBLE)
                    ((EasyPlexMainPlayer) playerHost).binding.movieListLayout.setVisibility(View.GONE);

                if (((EasyPlexMainPlayer) playerHost).binding.mediaDetailsLayout.getVisibility() == View.VISIBLE)
                    ((EasyPlexMainPlayer) playerHost).binding.mediaDetailsLayout.setVisibility(View.GONE);

                if (((EasyPlexMainPlayer) playerHost).binding.genresLayout.getVisibility() == View.VISIBLE)
                    ((EasyPlexMainPlayer) playerHost).binding.genresLayout.setVisibility(View.GONE);

                if (((EasyPlexMainPlayer) playerHost).binding.settingsLayout.getVisibility() == View.VISIBLE)
                    ((EasyPlexMainPlayer) playerHost).binding.settingsLayout.setVisibility(View.GONE);

                if (((EasyPlexMainPlayer) playerHost).binding.subtitlesLayout.getVisibility() == View.VISIBLE)
                    ((EasyPlexMainPlayer) playerHost).binding.subtitlesLayout.setVisibility(View.GONE);

                // Ad SDKs are initialized at most once per activity, guarded by adsInitialized.
                // This only happens when playback first reaches its end with autoplay.
                if (!((EasyPlexMainPlayer) playerHost).adsInitialized) {
                    IronSource.init(((EasyPlexMainPlayer) playerHost), ((EasyPlexMainPlayer) playerHost).settingsManager.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                    Appnext.init(((EasyPlexMainPlayer) playerHost));
                    // The StartApp ad object is created only when that network is enabled in
                    // settings and an app ID is configured.
                    if (AdsHelper.isAdNetworkEnabled(((EasyPlexMainPlayer) playerHost).settingsManager, "StartApp")) {
                        if (((EasyPlexMainPlayer) playerHost).settingsManager.getSettings().getStartAppId() != null) {
                            ((EasyPlexMainPlayer) playerHost).startAppAd = new StartAppAd((EasyPlexMainPlayer) playerHost);
                        }
                    }
                    AdsInitializer.init(((EasyPlexMainPlayer) playerHost).settingsManager, ((EasyPlexMainPlayer) playerHost), 3);
                    ((EasyPlexMainPlayer) playerHost).adsInitialized = true;
                }


                // Series go to the next episode, anime goes to the next anime episode, and "0"
                // (movies) falls to the else branch, which shows a list of next movies.
                if (((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("1")) {
                    ((EasyPlexMainPlayer) playerHost).loadNextSerieEpisode();
                } else if (((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("anime")) {
                    ((EasyPlexMainPlayer) playerHost).loadNextAnimeEpisode();
                } else {

                    ((EasyPlexMainPlayer) playerHost).binding.nextMovieLayout.setVisibility(View.VISIBLE);
                    // Fades the next-movie panel in from fully transparent to fully opaque over
                    // 500 ms.
                    AlphaAnimation set = new AlphaAnimation(0.0f, 1.0f);
                    set.setDuration(500);
                    ((EasyPlexMainPlayer) playerHost).binding.nextMovieLayout.startAnimation(set);
                    ((EasyPlexMainPlayer) playerHost).binding.closeNextMovieButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 19));

                    ((EasyPlexMainPlayer) playerHost).binding.nextMovieProgress.setVisibility(View.VISIBLE);
                    ((EasyPlexMainPlayer) playerHost).binding.nextMovieInfo.setVisibility(View.GONE);
                    ((EasyPlexMainPlayer) playerHost).binding.nextMovieButtons.setVisibility(View.GONE);
                    PlayerViewModel viewModel = ((EasyPlexMainPlayer) playerHost).playerViewModel;
                    CompositeDisposable disposables = viewModel.compositeDisposable;
                    MediaRepository repository = viewModel.mediaRepository;
                    // The request runs on the IO scheduler and delivers on the main thread.
                    // cache() lets later subscribers reuse the single response instead of issuing
                    // a new request.
                    io.reactivex.Observable source = repository.requestInterface.getNextMovies(repository.settingsManager.getSettings().getNextMovieKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<MoviesResponse> nextMoviesLiveData = viewModel.nextMoviesLiveData;
                    ValueSetter onSuccess = LiveDataConsumers.create(nextMoviesLiveData, nextMoviesLiveData, 23);
                    ErrorHandler onError = new ErrorHandler(viewModel, 14);
                    Action onComplete = Functions.EMPTY_ACTION;
                    // Success stores the response in nextMoviesLiveData, errors go to the view
                    // model's handler, and both the completion and subscribe callbacks are no-ops.
                    LambdaObserver observer = new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer());
                    source.subscribe(observer);
                    // Adding the observer to the view model's composite lets the view model
                    // dispose the request along with its other subscriptions.
                    disposables.add(observer);
                    // The host observes nextMoviesLiveData with handler code 18, and that observer
                    // fills the next-movie panel.
                    LiveDataObservers.observe(((EasyPlexMainPlayer) playerHost), 18, ((EasyPlexMainPlayer) playerHost).playerViewModel.nextMoviesLiveData, ((EasyPlexMainPlayer) playerHost));
                }
            } else {
                ((EasyPlexMainPlayer) playerHost).onBackPressed();
            }
    }


    @Override
    public void onPositionDiscontinuity(int reason) {
        // Reads the state from the player rather than trusting the stored field, and uses
        // STATE_IDLE when there is no player. The progress loop can then restart after a seek or a
        // jump to another item.
        int state = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        playbackState.set(state);
        updateProgress();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(@NotNull Timeline timeline, int reason) {
        // Same refresh as for a position discontinuity: a new timeline may change the duration
        // that updateProgress displays.
        int state = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        playbackState.set(state);
        updateProgress();
    }

    @Override
    public void onTracksChanged(@NotNull TrackGroupArray trackGroups, @NotNull TrackSelectionArray trackSelections) {
        // Compares by reference with the last array the host saw, so the support check and its
        // toasts run once per new track set rather than on every call.
        if (trackGroups != ((EasyPlexMainPlayer) playerHost).lastSeenTrackGroupArray) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                    ((EasyPlexMainPlayer) playerHost).trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                String errorString = null;
                // When the video renderers cannot play any of the tracks, a short toast is shown.
                // The audio check below is independent, so both toasts can appear.
                if (mappedTrackInfo
                        .getTypeSupport(C.TRACK_TYPE_VIDEO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    errorString = "Video Error";
                    Toast.makeText(((EasyPlexMainPlayer) playerHost), errorString, Toast.LENGTH_SHORT).show();
                }
                if (mappedTrackInfo
                        .getTypeSupport(C.TRACK_TYPE_AUDIO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    errorString = "Audio Error";
                    Toast.makeText(((EasyPlexMainPlayer) playerHost), errorString, Toast.LENGTH_SHORT).show();
                }
            }
            ((EasyPlexMainPlayer) playerHost).lastSeenTrackGroupArray = trackGroups;
        }

    }


    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Nothing to do here
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops updateProgress from moving the thumb and time texts while the user drags.
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            long duration = player.getDuration();

            // Targeted position
            // If total duration to too shot, do not support it
            long mediaTotalTimeMills = duration < 1
                    ? C.TIME_UNSET
                    : duration;

            if (mediaTotalTimeMills == C.TIME_UNSET) {
                mediaTotalTimeMills = 0;
            } else {
                // Scales the duration by the thumb fraction. For example, 600000 ms with progress
                // 250 of max 1000 gives 150000 ms. Multiplying before dividing keeps the result
                // from being truncated to zero.
                mediaTotalTimeMills =
                        mediaTotalTimeMills * seekBar.getProgress() / seekBar.getMax();
            }

            if (playerHost != null) {
                if (((BasePlayerActivity) playerHost).isPlayerActive) {
                    if (mediaInfo == null) {
                        throw new AssertionError();
                    }
                }
            }

            // Apply the seek position, unless the duration is unknown
            if (player != null && duration >= 1) {
                player.seekTo(player.getCurrentWindowIndex(),
                        mediaTotalTimeMills);
            }
        }

        // Cleared even when there is no player, so progress updates resume.
        isSeeking = false;
    }

    /**
     * Pauses playback and opens the media details panel. It fetches series media for kind "1" and
     * movie media for any other kind, both keyed by getTitle. The host observes mediaLiveData with
     * code 4 for series or 8 for movies.
     */
    public void showMediaDetails() {
        ((EasyPlexMainPlayer) playerHost).hideControls();
        ((EasyPlexMainPlayer) playerHost).pausePlayback();
        ((EasyPlexMainPlayer) playerHost).binding.mediaDetailsBackButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 8));

        ((EasyPlexMainPlayer) playerHost).binding.mediaDetailsLayout.setVisibility(View.VISIBLE);
        ((EasyPlexMainPlayer) playerHost).binding.closeMediaDetailsButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 9));
        // The two branches differ only in which repository they query and in the request and
        // observer codes they pass.
        if (((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("1")) {
            PlayerViewModel viewModel = ((EasyPlexMainPlayer) playerHost).playerViewModel;
            String id = ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getTitle();
            CompositeDisposable disposables = viewModel.compositeDisposable;
            io.reactivex.Observable source = viewModel.mediaRepository.getSerieMedia(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
            MutableLiveData<Media> mediaLiveData = viewModel.mediaLiveData;
            RequestSubscriber.subscribe(viewModel, 1, source, LiveDataConsumers.create(mediaLiveData, mediaLiveData, 10), disposables);
            LiveDataObservers.observe(((EasyPlexMainPlayer) playerHost), 4, ((EasyPlexMainPlayer) playerHost).playerViewModel.mediaLiveData, ((EasyPlexMainPlayer) playerHost));
        } else {
            PlayerViewModel viewModel = ((EasyPlexMainPlayer) playerHost).playerViewModel;
            String id = ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getTitle();
            CompositeDisposable disposables = viewModel.compositeDisposable;
            io.reactivex.Observable source = viewModel.movieRepository.getMovieMedia(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
            MutableLiveData<Media> mediaLiveData = viewModel.mediaLiveData;
            RequestSubscriber.subscribe(viewModel, 7, source, LiveDataConsumers.create(mediaLiveData, mediaLiveData, 16), disposables);
            LiveDataObservers.observe(((EasyPlexMainPlayer) playerHost), 8, ((EasyPlexMainPlayer) playerHost).playerViewModel.mediaLiveData, ((EasyPlexMainPlayer) playerHost));
        }
    }

    /**
     * Goes through the same verification gate as updateProgress before loading the next item. Kind
     * "0", like any other kind apart from "1" and "anime", does nothing here.
     */
    public void playNext() {
        if (((EasyPlexMainPlayer) playerHost).sharedPreferences.getString(((EasyPlexMainPlayer) playerHost).verificationKey, ((EasyPlexMainPlayer) playerHost).verificationDefault).equals(((EasyPlexMainPlayer) playerHost).verificationDefault)) {
            ((EasyPlexMainPlayer) playerHost).finishAffinity();
        } else if (((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("1")) {
            ((EasyPlexMainPlayer) playerHost).loadNextSerieEpisode();
        } else if (((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind().equals("anime")) {
            ((EasyPlexMainPlayer) playerHost).loadNextAnimeEpisode();
        }
    }

    /**
     * Pauses playback and opens the movie list for kind "0" or the episode list for "1" and
     * "anime". Each list fetches settings first and hands them to the matching observer. Any other
     * kind only hides the controls and pauses.
     */
    public void showMediaList() {
        ((EasyPlexMainPlayer) playerHost).hideControls();
        ((EasyPlexMainPlayer) playerHost).pausePlayback();
        String type = ((PlayerController) ((EasyPlexMainPlayer) playerHost).getPlayerController()).getSourceKind();
        // Constant-first equals, so a null source kind falls through every branch without an
        // exception.
        if ("0".equals(type)) {
            ((EasyPlexMainPlayer) playerHost).binding.movieListBackButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 12));
            ((EasyPlexMainPlayer) playerHost).binding.movieListLayout.setVisibility(View.VISIBLE);
            ((EasyPlexMainPlayer) playerHost).binding.closeMovieListButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 13));
            ((EasyPlexMainPlayer) playerHost).settingsRepository.fetchSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieConfigObserver(((EasyPlexMainPlayer) playerHost)));
        } else if ("1".equals(type)) {
            ((EasyPlexMainPlayer) playerHost).hideControls();
            ((EasyPlexMainPlayer) playerHost).pausePlayback();
            ((EasyPlexMainPlayer) playerHost).binding.episodesBackButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 15));
            ((EasyPlexMainPlayer) playerHost).binding.episodesLayout.setVisibility(View.VISIBLE);
            ((EasyPlexMainPlayer) playerHost).binding.closeEpisodesButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 16));
            ((EasyPlexMainPlayer) playerHost).settingsRepository.fetchSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieConfigObserver(((EasyPlexMainPlayer) playerHost)));
        } else if ("anime".equals(type)) {
            ((EasyPlexMainPlayer) playerHost).hideControls();
            ((EasyPlexMainPlayer) playerHost).pausePlayback();
            ((EasyPlexMainPlayer) playerHost).binding.episodesBackButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 10));
            ((EasyPlexMainPlayer) playerHost).binding.episodesLayout.setVisibility(View.VISIBLE);
            ((EasyPlexMainPlayer) playerHost).binding.closeEpisodesButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) playerHost), 11));
            ((EasyPlexMainPlayer) playerHost).settingsRepository.fetchSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeConfigObserver(((EasyPlexMainPlayer) playerHost)));
        }
    }

    public void showSettings() {
        ((EasyPlexMainPlayer) playerHost).showPlayerSettings();
    }

    /**
     * Moves by a relative offset in milliseconds, clamped at the start and, when the duration is
     * known, at the end. Examples: at 5000 ms, an offset of -10000 ms gives 0. At 590000 ms of a
     * 600000 ms item, an offset of +30000 ms gives 600000 ms.
     */
    public void seekBy(long offsetMs) {
        if (player == null) {
            return;
        }

        long position = this.player.getCurrentPosition() + offsetMs;
        long duration = this.player.getDuration();

        long seekToPosition = (position < 0) ? 0 : position;
        // With an unknown duration only the lower clamp applies, so the target can lie past the
        // end.
        long targetPositionMillis = duration == C.TIME_UNSET ? seekToPosition : Math.min(seekToPosition, duration);

        if (playerHost != null) {
            if (((BasePlayerActivity) playerHost).isPlayerActive) {
                if (mediaInfo == null) {
                    throw new AssertionError();
                }
            }
        }

        if (player != null) {
            player.seekTo(player.getCurrentWindowIndex(), targetPositionMillis);
        }
    }

    public void setAspectRatio(float f) {
        if (playerView != null) {
            playerView.setAspectRatio(f);
        }
    }

    /**
     * Sets isPlaying straight away instead of waiting for onPlayerStateChanged, so bound
     * play/pause views update at once. Without a player, neither the player nor the field is
     * touched.
     */
    public void setPlayWhenReady(boolean z) {
        if (player != null) {
            player.setPlayWhenReady(z);

            if (z != isPlaying.b) {
                isPlaying.b = z;
                isPlaying.g();
            }
        }

        if (playerHost != null) {
            if (((BasePlayerActivity) playerHost).isPlayerActive) {
                if (mediaInfo == null) {
                    throw new AssertionError();
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the subtitle view's layout space. hasSubtitles is only
     * updated when playerView exists.
     */
    public void setSubtitleVisible(boolean z) {
        if (playerView == null) {
            return;
        }

        View subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        }

        hasSubtitles.set(z);
    }

    /**
     * Compares references, so an equal string held in a different object is still stored and
     * notified. Because currentSubtitle is the same object, it changes too.
     */
    public void setSubtitleLabel(String str) {
        if (str != subtitlesLabel.b) {
            subtitlesLabel.b = str;
            subtitlesLabel.g();
        }
    }

    /**
     * Lists every playback speed in a single-choice dialog at the bottom of the screen, with the
     * player's current speed checked. speedTexts and speedValues are filled in the same loop, so
     * index i of each describes the same speed, and the listener receives both lists.
     */
    public void showPlaybackSpeedDialog() {
        if (playerHost == null) {
            return;
        }

        PlaybackSpeedController speedController = ((EasyPlexMainPlayer) playerHost).playbackSpeedController;
        ArrayList<String> speedTexts = new ArrayList<>();
        ArrayList<Float> speedValues = new ArrayList<>();
        for (PlaybackSpeed speed : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
            speedTexts.add(speed.getText(speedController.activity));
            speedValues.add(speed.getSpeedValue());
        }
        String[] items = speedTexts.toArray(new String[0]);
        // Looks up the current speed from the player held by the speed controller, not from this
        // class's player field.
        int checkedPosition = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(speedController.player.getPlaybackParameters().speed);
        AlertDialog.Builder builder = new AlertDialog.Builder(speedController.activity);
        builder.setSingleChoiceItems(items, checkedPosition, new SpeedSelectedListener(speedController, speedValues, speedTexts));
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // Shown unfocusable so the activity's system UI visibility can be copied before focus is taken
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        // Applied after show() so the decor view exists. Copying the activity's flags keeps the
        // dialog from bringing back the system bars that the player screen hides.
        dialog.getWindow().getDecorView().setSystemUiVisibility(speedController.activity.getWindow().getDecorView().getSystemUiVisibility());
        // Clearing the flag after the copy lets the dialog take focus and receive the user's
        // choice.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Goes through the verification gate first. With subtitle source 1 in the settings, it looks
     * up subtitles from the remote subtitle service. With any other source, it opens the subtitles
     * panel and loads media details so the host can list the subtitles of that media.
     */
    public void loadSubtitles() {
        EasyPlexMainPlayer sCase = (EasyPlexMainPlayer) playerHost;
        if (sCase.sharedPreferences.getString(sCase.verificationKey, sCase.verificationDefault).equals(sCase.verificationDefault)) {
            sCase.finishAffinity();
        } else if (sCase.settingsManager.getSettings().getSubtitleSource() == 1) {
            // Movies are searched by title alone. Every other kind uses the episode lookup with
            // the aspect ratio label, title and stream URL.
            if (((PlayerController) sCase.getPlayerController()).getSourceKind().equals("0")) {
                PlayerViewModel viewModel = sCase.playerViewModel;
                String movieTitle = ((PlayerController) sCase.getPlayerController()).getMediaTitle();
                CompositeDisposable disposables = viewModel.compositeDisposable;
                io.reactivex.Observable source = viewModel.mediaRepository.subtitlesInterface.getMovieSubtitles(movieTitle).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                MutableLiveData<List<Subtitle>> subtitlesLiveData = viewModel.subtitlesLiveData;
                RequestSubscriber.subscribe(viewModel, 9, source, LiveDataConsumers.create(subtitlesLiveData, subtitlesLiveData, 18), disposables);
                LiveDataObservers.observe(sCase, 9, sCase.playerViewModel.subtitlesLiveData, sCase);
            } else {
                PlayerViewModel viewModel = sCase.playerViewModel;
                String ratioLabel = ((PlayerController) sCase.getPlayerController()).getAspectRatioLabel();
                String movieTitle = ((PlayerController) sCase.getPlayerController()).getMediaTitle();
                String stream = ((PlayerController) sCase.getPlayerController()).getStreamUrl();
                CompositeDisposable disposables = viewModel.compositeDisposable;
                io.reactivex.Observable source = viewModel.mediaRepository.subtitlesInterface.getEpisodeSubtitles(ratioLabel, movieTitle, stream).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                MutableLiveData<List<Subtitle>> subtitlesLiveData = viewModel.subtitlesLiveData;
                RequestSubscriber.subscribe(viewModel, 6, source, LiveDataConsumers.create(subtitlesLiveData, subtitlesLiveData, 15), disposables);
                LiveDataObservers.observe(sCase, 10, sCase.playerViewModel.subtitlesLiveData, sCase);
            }
        } else {
            sCase.binding.subtitlesLayout.setVisibility(View.VISIBLE);
            sCase.binding.closeSubtitlesButton.setOnClickListener(new PlayerClickListener(sCase, 2));
            String type = ((PlayerController) sCase.getPlayerController()).getSourceKind();
            if ("0".equals(type)) {
                // Movies are loaded through the view model's own helper with the title as the id.
                // Series and anime below call the request interface directly with mediaId and the
                // API key.
                sCase.playerViewModel.loadMovieDetails(((PlayerController) sCase.getPlayerController()).getTitle(), sCase.settingsManager.getSettings().apiKey);
                LiveDataObservers.observe(sCase, 1, sCase.playerViewModel.mediaLiveData, sCase);
            } else if ("1".equals(type)) {
                PlayerViewModel viewModel = sCase.playerViewModel;
                String id = ((PlayerController) sCase.getPlayerController()).getMediaId();
                String apiKey = sCase.settingsManager.getSettings().apiKey;
                CompositeDisposable disposables = viewModel.compositeDisposable;
                io.reactivex.Observable source = viewModel.mediaRepository.requestInterface.getValleVo(id, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                MutableLiveData<MediaDetails> detailsLiveData = viewModel.mediaDetailsLiveData;
                RequestSubscriber.subscribe(viewModel, 0, source, LiveDataConsumers.create(detailsLiveData, detailsLiveData, 9), disposables);
                LiveDataObservers.observe(sCase, 2, sCase.playerViewModel.mediaDetailsLiveData, sCase);
            } else if ("anime".equals(type)) {
                PlayerViewModel viewModel = sCase.playerViewModel;
                String id = ((PlayerController) sCase.getPlayerController()).getMediaId();
                String apiKey = sCase.settingsManager.getSettings().apiKey;
                CompositeDisposable disposables = viewModel.compositeDisposable;
                io.reactivex.Observable source = viewModel.mediaRepository.requestInterface.getAnimeDetails(id, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                MutableLiveData<MediaDetails> detailsLiveData = viewModel.mediaDetailsLiveData;
                RequestSubscriber.subscribe(viewModel, 2, source, LiveDataConsumers.create(detailsLiveData, detailsLiveData, 11), disposables);
                LiveDataObservers.observe(sCase, 3, sCase.playerViewModel.mediaDetailsLiveData, sCase);
            }
        }
    }

    /**
     * Opens the genres panel, wires its close and back buttons, and requests the genre list with
     * the API key. The result goes to genresLiveData, which the host observes with code 0.
     */
    public void showGenres() {
        EasyPlexMainPlayer host = (EasyPlexMainPlayer) playerHost;
        host.binding.genresLayout.setVisibility(View.VISIBLE);
        host.binding.closeGenresButton.setOnClickListener(new PlayerClickListener(host, 0));
        host.binding.genresBackButton.setOnClickListener(new PlayerClickListener(host, 1));
        PlayerViewModel viewModel = host.playerViewModel;
        CompositeDisposable disposables = viewModel.compositeDisposable;
        MediaRepository repository = viewModel.mediaRepository;
        io.reactivex.Observable source = repository.requestInterface.getGenres(repository.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
        MutableLiveData<GenresByID> genresLiveData = viewModel.genresLiveData;
        RequestSubscriber.subscribe(viewModel, 4, source, LiveDataConsumers.create(genresLiveData, genresLiveData, 13), disposables);
        LiveDataObservers.observe(host, 0, host.playerViewModel.genresLiveData, host);
    }

    /**
     * Returns the value that updateProgress stores each tick: true once the stored verification
     * value differs from its default.
     */
    public boolean isPlayingNextEnabled() {
        return isPlayingNext.b;
    }

    /**
     * Seeks the host's exoPlayer field to the start of the current item. The player field is not
     * involved.
     */
    public void restart() {
        ((EasyPlexMainPlayer) playerHost).exoPlayer.seekTo(0L);
    }
}

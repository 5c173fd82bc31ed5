// Compile shell: area H fills it.
package com.thaidramapro.ui.player.activities;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.ui.viewmodels.PlayerViewModel;

import ads.AdsPreloader;
import lf.AdCuePointTracker;
import media.MediaFactory;
import of.PlaybackController;
import of.PlayerHost;
import player.PlayerController;
import qf.PlaybackSpeedController;
import settings.SettingsRepository;
import ye.BasePlayerActivity;

public class EasyPlexMainPlayer extends BasePlayerActivity implements PlayerHost {
    public Binding binding;
    public PlayerController adPlayerController;
    public boolean adsInitialized;
    public boolean isLicenseChecked;
    public SimpleExoPlayer exoPlayer;
    public TrackGroupArray lastSeenTrackGroupArray;
    public MediaFactory mediaModel;
    public Object playbackOptions;
    public PlaybackSpeedController playbackSpeedController;
    public PlayerViewModel playerViewModel;
    public AdsPreloader settingsManager;
    public SettingsRepository settingsRepository;
    public SharedPreferences sharedPreferences;
    public StartAppAd startAppAd;
    public DefaultTrackSelector trackSelector;
    public String verificationKey;
    public String verificationDefault;
    public String licenseUser;
    public String licenseCode;
    public AdCuePointTracker adCuePointTracker;

    public static class Binding {
        public View playerLogo;
        public View episodesLayout;
        public View mediaDetailsLayout;
        public View movieListLayout;
        public View genresLayout;
        public View settingsLayout;
        public View subtitlesLayout;
        public View nextMovieLayout;
        public View nextMovieProgress;
        public View nextMovieInfo;
        public View nextMovieButtons;
        public View closeNextMovieButton;
        public View closeMediaDetailsButton;
        public View closeMovieListButton;
        public View closeEpisodesButton;
        public View closeSubtitlesButton;
        public View closeGenresButton;
        public View mediaDetailsBackButton;
        public View movieListBackButton;
        public View episodesBackButton;
        public View genresBackButton;
    }

    public PlaybackController getPlayerController() {
        return null;
    }

    public void hideControls() {
    }

    public void pausePlayback() {
    }

    public void loadNextSerieEpisode() {
    }

    public void loadNextAnimeEpisode() {
    }

    public void preparePlayer(Object options) {
    }

    public void showPlayerSettings() {
    }

    public void playMedia(MediaFactory media) {
    }

    public void playMedia(com.thaidramapro.data.local.entity.Media media) {
    }

    public void setSubtitleLoaded(boolean loaded) {
    }

    public MediaFactory pendingSource;
    public String pendingTitle;

    public PlaybackController getController() {
        return getPlayerController();
    }

    public void startPlayback(MediaFactory media) {
    }

    public void play(MediaFactory media) {
    }

    public String playbackMode;

    public void updateMedia(MediaFactory media) {
    }

    public void setSubtitlesVisible(boolean visible) {
    }
}

/*
 * Reads the Media passed under "movie" and, for a user whose session premium flag isn't 1, first
 * shows an Appnext interstitial when the settings enable one and give a placement id; the ad's
 * close callback gets this activity and the media. Without the ad it goes straight to launchMedia,
 * which either blocks a premium title behind a subscribe dialog or hands the media to
 * MovieDetailsActivity and finishes. A cast menu item and a cast state listener are set up, with
 * the listener registered on resume and unregistered on pause. The nested Holder adapts
 * SourcePicker to this activity, so a resolved link's first quality or a picked row ends in
 * MediaUtils.openStreamLink.
 */
package com.thaidramapro.ui.moviedetails;

import android.view.Menu;
import com.google.android.gms.cast.framework.CastStateListener;
import app.elretec.TaskRunnable;
import cast.CastSender;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.AdLoadedTracker;
import ads.AdsPreloader;
import ads.AnimeClickListener;
import ads.NoOpAdErrorListener;
import app.listeners.AdOpenedHandler;
import app.moviedetails.observers.AdClosedDispatcher;
import com.appnext.ads.interstitial.Interstitial;
import ads.DismissClickListener;
import ads.StreamChoiceClickListener;
import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import auth.TokenStore;
import dialog.SourcePicker;
import servers.EpisodeInfo;
import utils.MediaUtils;

/**
 * An outside entry (e.g. a notification) with extra "movie": premium titles ask a free user to
 * subscribe, anything else opens the movie's details.
 */
public class MovieNotificationLaunchActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    public Media media;
    public TokenStore authManager;
    public Session session;
    public Options options = new Options();
    public AdsPreloader preferences;
    public String selectedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because both the ad's close callback and launchMedia work on this same
        // Media.
        media = (Media) getIntent().getSerializableExtra("movie");
        authManager = AppComponent.get().tokenStore();
        preferences = AppComponent.get().settingsManager();
        // A null premium flag counts as a free user, and only the value 1 counts as premium; so 0
        // or null can lead to the ad, while 1 skips it.
        Integer premium = authManager.session().getPremium();
        if ((premium == null || premium != 1) && preferences.getSettings().getAppnextInterstitialEnabled() == 1
                && preferences.getSettings().getAppnextPlacementId() != null) {
            Interstitial interstitial = new Interstitial(this, preferences.getSettings().getAppnextPlacementId());
            interstitial.setOnAdLoadedCallback(AdLoadedTracker.MOVIE);
            interstitial.setOnAdOpenedCallback(AdOpenedHandler.MOVIE);
            interstitial.setOnAdClickedCallback(AnimeClickListener.MOVIE_CLICK);
            interstitial.setOnAdClosedCallback(new AdClosedDispatcher(this, media));
            interstitial.setOnAdErrorCallback(NoOpAdErrorListener.INSTANCE);
            // loadAd and showAd are called back to back on the same instance, and the activity
            // does nothing more until one of the callbacks fires.
            interstitial.loadAd();
            interstitial.showAd();
        } else {
            // No ad was shown, so the title is checked and opened at once.
            launchMedia(media);
        }
    }

    /**
     * The same listener instance must go to both registration calls, so that the pause removes
     * exactly what the resume added.
     */
    private final CastStateListener castStateListener = new app.moviedetails.observers.OverlayDismissListener2(this, 1);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item returned for the cast button is stored because showIntroductoryOverlay needs it
        // as the anchor.
        mediaRouteMenuItem = CastSender.menu(this, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume also refreshes the stored cast session.
        session = CastSender.listen(this, castStateListener, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The false flag removes the listener, so cast state changes are not handled while the
        // activity is paused.
        CastSender.listen(this, castStateListener, false);
    }

    public void showIntroductoryOverlay() {
        // Hands the overlay field, the stored menu item and a task bound to this activity to
        // CastSender.
        CastSender.overlay(introductoryOverlay, mediaRouteMenuItem, new TaskRunnable(this));
    }

    public void launchMedia(Media m) {
        Integer userPremium = authManager.session().getPremium();
        // The dialog appears only when both conditions hold: a title with premium 1 opened by a
        // user whose flag is null or not 1. A title with premium 0 always opens.
        if (m.getPremium() == 1 && (userPremium == null || userPremium != 1)) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_subscribe);
            // Not cancelable, so Back or an outside tap can't dismiss it; only the close button or
            // the go-pro action leaves it.
            dialog.setCancelable(false);
            // A transparent window background lets the dialog layout's own shape show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.show();
        } else {
            startActivity(new Intent(this, MovieDetailsActivity.class).putExtra("movie", m));
            // Finishing removes this launcher from the back stack, so Back from the details screen
            // doesn't return to it.
            finish();
        }
    }

    /**
     * The position and selection are accepted but not used; only the URL, media and source go on,
     * together with the activity's settings.
     */
    public void openStream(Media m, int position, String selected, String url, EpisodeInfo source) {
        MediaUtils.openStreamLink(this, url, m, preferences, source);
    }

    public void openPlayer(Media m, int position, String url, EpisodeInfo source) {
        MediaUtils.openStreamLink(this, url, m, preferences, source);
    }

    public static class Options {
        public Object cookie;
    }

    /** The qualities of a notified title's resolved link. */
    public static class Holder extends SourcePicker {
        /**
         * Used both as the dialog's Context and as the target for playing the chosen link.
         */
        public final MovieNotificationLaunchActivity activity;
        public final Media media;
        public final int position;

        public Holder(MovieNotificationLaunchActivity activity, Media media, int position) {
            this.activity = activity;
            this.media = media;
            this.position = position;
        }

        @Override
        protected Context ctx() {
            return activity;
        }

        @Override
        protected DialogInterface.OnClickListener rows(ArrayList l) {
            // Each row of the quality list is answered by a StreamChoiceClickListener holding this
            // picker, the media, the episode position and the list.
            return new StreamChoiceClickListener(this, media, position, l);
        }

        @Override
        protected void playFirst(String url) {
            // The episode is looked up by the same position that was given to the holder, so
            // media.getEpisodes() must have an entry at that index.
            activity.openPlayer(media, position, url, media.getEpisodes().get(position));
        }
    }
}

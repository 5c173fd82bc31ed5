/*
 * Movie details screen opened with a serialized Media under "movie". onCreate binds every view
 * once into Binding, takes the settings manager, token store and repository from AppComponent,
 * reads the cast session and the license preference, builds both view models through a
 * class-to-provider map, may preload an interstitial, and asks MovieDetailViewModel for the
 * details, which MovieDetailsObserver renders. Playback methods send a chosen link to a connected
 * cast device, to a player sheet, or straight to MediaUtils.openStreamLink; PlayHandler first
 * resolves a link into qualities. The cast state listener is registered in onResume and removed in
 * onPause.
 */
package com.thaidramapro.ui.moviedetails;

import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import android.view.Menu;
import com.google.android.gms.cast.framework.CastStateListener;
import app.elretec.TaskRunnable;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Download;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.viewmodels.LoginViewModel;
import com.thaidramapro.ui.viewmodels.MovieDetailViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import adapters.EpisodeAdapter;
import ads.AdsPreloader;
import ads.StreamOptionClickListener;
import app.injection.AppComponent;
import app.listeners.MediaListAdapter;
import app.moviedetails.observers.MovieDetailsObserver;
import auth.TokenStore;
import dialog.DownloadDialog;
import dialog.SourcePicker;
import dialog.StreamSheet;
import license.LicenseKeys;
import repository.MediaRepository;
import servers.EpisodeInfo;
import utils.MediaUtils;
import viewmodel.ViewModelFactory;

/**
 * A movie's details screen; started with extra "movie" (a Media). MovieDetailsObserver fills it.
 */
public class MovieDetailsActivity extends AppCompatActivity {
    public static int REQUEST_CODE = 301;
    /**
     * Never set in this class; showIntroductoryOverlay passes whatever it holds to CastSender
     * together with the menu item.
     */
    public IntroductoryOverlay introductoryOverlay;
    /**
     * Null until onCreateOptionsMenu runs, so the overlay has nothing to anchor to before the menu
     * exists.
     */
    public MenuItem mediaRouteMenuItem;

    public Download download;
    public String externalRef;
    public String mediaGenre;
    /**
     * Holds every view of the layout; it is created right after setContentView, because its
     * constructor looks each view up.
     */
    public Binding binding;
    /**
     * True only when the stored license preference differs from the default that LicenseKeys
     * supplies.
     */
    public boolean verified;
    public boolean internalCast;
    public boolean mediaLoaded;
    public boolean favorite;
    public MovieDetailViewModel movieDetailViewModel;
    public LoginViewModel loginViewModel;
    public AdsPreloader adsPreloader;
    public AdsPreloader settings;
    public AdsPreloader settingsManager;
    public EpisodeAdapter episodeAdapter;
    public MediaRepository mediaRepository;
    public TokenStore authManager;
    public TokenStore tokenManager;
    public SharedPreferences preferences;
    public Media media;
    public MediaListAdapter mediaListAdapter;
    /**
     * Taken in onCreate and replaced on every onResume; castMedia reads it to choose between the
     * cast device and local playback.
     */
    public CastSession castSession;
    public int selectedPlayer;
    /**
     * Passed as the player when a cast falls back to local playback and by PlayHandler.playFirst;
     * it stays 0 unless set elsewhere.
     */
    public int playerConfig;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    public com.ironsource.mediationsdk.IronSourceBannerLayout ironSourceBanner;
    public com.vungle.warren.VungleBanner vungleBanner;
    /**
     * Created only when the settings supply a non-empty ad unit id, and null otherwise.
     */
    public com.applovin.mediation.ads.MaxInterstitialAd maxInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        // Must follow setContentView: Binding calls findViewById for each field, and before
        // inflation every lookup would return null.
        binding = new Binding(this);
        // Required extra: media.getId() at the end of onCreate throws if it is missing.
        media = (Media) getIntent().getSerializableExtra("movie");
        AppComponent component = AppComponent.get();
        // The same settings manager object is reachable through all three fields.
        adsPreloader = settings = settingsManager = component.settingsManager();
        authManager = tokenManager = component.tokenStore();
        mediaRepository = component.mediaRepository();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Null when no session is active; onResume replaces it with the value CastSender.listen
        // returns.
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // A preference that is absent reads as the default value, which gives false.
        verified = !preferences.getString(LicenseKeys.key(), LicenseKeys.defaultValue()).equals(LicenseKeys.defaultValue());
        // ViewModelFactory receives a map from view model class to provider, so each get below
        // builds its model through the matching lambda: MovieDetailViewModel uses its no-argument
        // constructor, LoginViewModel gets the auth repository.
        Map<Class, Provider> providers = new HashMap<>();
        providers.put(MovieDetailViewModel.class, (Provider) MovieDetailViewModel::new);
        providers.put(LoginViewModel.class, (Provider) () -> new LoginViewModel(component.authRepository()));
        // ViewModelProvider keeps the models in this activity's store, so after a configuration
        // change get returns the same instances without calling the providers again.
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelFactory(providers));
        movieDetailViewModel = provider.get(MovieDetailViewModel.class);
        loginViewModel = provider.get(LoginViewModel.class);
        String maxId = settingsManager.getSettings().getApplovinInterstitialId();
        // A null or empty id skips the interstitial entirely, leaving maxInterstitialAd null.
        if (maxId != null && !maxId.isEmpty()) {
            maxInterstitialAd = new com.applovin.mediation.ads.MaxInterstitialAd(maxId, this);
            maxInterstitialAd.loadAd();
        }
        // The observer is attached before the request is sent; LiveData delivers to it once the
        // activity is started, with the 0 argument passed to MovieDetailsObserver as is.
        movieDetailViewModel.movieDetailMutableLiveData.observe(this, new MovieDetailsObserver(this, 0));
        movieDetailViewModel.getMovieDetails(media.getId());
    }

    /**
     * Registered in onResume and removed in onPause, so cast state changes reach it only while the
     * screen is in front.
     */
    private final CastStateListener castStateListener = new app.moviedetails.observers.OverlayDismissListener(this, 1);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the cast menu item for the introductory overlay; returning true makes the menu
        // show.
        mediaRouteMenuItem = CastSender.menu(this, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the listener and refreshes castSession with the value CastSender.listen
        // returns, so castMedia sees the session current at resume.
        castSession = CastSender.listen(this, castStateListener, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same call with false unregisters; its return value is not stored, so castSession
        // keeps its last value while paused.
        CastSender.listen(this, castStateListener, false);
    }

    public void showIntroductoryOverlay() {
        // A TaskRunnable over this activity is handed to CastSender with the overlay and the
        // anchor menu item.
        CastSender.overlay(introductoryOverlay, mediaRouteMenuItem, new TaskRunnable(this));
    }

    /**
     * Turns a yyyy-MM-dd string into MMM dd, yyyy form with English month names; for example month
     * 03 prints as Mar and the day keeps two digits. Null or empty clears the label, and an
     * unparseable string throws ParseException to the caller. SimpleDateFormat is lenient by
     * default, so an out-of-range month rolls over rather than failing.
     */
    public void showReleaseDate(String date) throws ParseException {
        if (date == null || date.isEmpty()) {
            binding.textReleaseDate.setText("");
            return;
        }
        binding.textReleaseDate.setText(new SimpleDateFormat("MMM dd, yyyy", Locale.US)
                .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)));
    }

    /**
     * Starts a DownloadDialog on the source link with a PlayHandler as its callback, which keeps
     * this activity, the media, the source and the index for whatever the dialog reports back.
     */
    public void playDirect(Media media, int index, EpisodeInfo source) {
        DownloadDialog downloadDialog = new DownloadDialog(this);
        downloadDialog.callback = new PlayHandler(this, media, source, index);
        downloadDialog.start(source.getLink());
    }

    // A connected session plays the source on the cast device; without one it plays in the app.
    public void castMedia(Media media, int index, String url) {
        // CastSender.client gives null when there is no usable session, and a null client selects
        // local playback.
        RemoteMediaClient client = CastSender.client(castSession);
        if (client != null) {
            // Loads the url on the cast device with the media's title and poster, then returns so
            // nothing plays locally.
            CastSender.load(this, client, CastSender.info(false, media.getTitle(), null, media.getPoster(), url));
            return;
        }
        // Local fallback with the current playerConfig; the source is the index-th entry of
        // media.getVideos(), so index must lie within that list.
        playStream(media, index, playerConfig, url, media.getVideos().get(index));
    }

    public void castSelectedStream(Media media, int index, String url) {
        // Thin alias; all casting goes through castMedia.
        castMedia(media, index, url);
    }

    public void playWithDialog(Media media, int index, String url, EpisodeInfo source) {
        // Thin alias for showStreamDialog with the same arguments.
        showStreamDialog(media, index, url, source);
    }

    /** The player sheet: VLC, MX Player, a web video app or the app's player. */
    public void showStreamDialog(Media media, int index, String url, EpisodeInfo source) {
        // The sheet receives this activity, the media, the url, the settings manager and the
        // source; index is not passed on.
        StreamSheet.open(this, media, url, settingsManager, source);
    }

    public void playDefault(Media media, int index, int player, String url, EpisodeInfo source) {
        // Thin alias for playStream with the same arguments.
        playStream(media, index, player, url, source);
    }

    public void playStream(Media media, int index, int player, String url, EpisodeInfo source) {
        // Every local playback path ends here, handing the link to MediaUtils.openStreamLink with
        // the media, the settings manager and the source.
        MediaUtils.openStreamLink(this, url, media, settingsManager, source);
    }

    /** The qualities a movie link resolves to (StreamOptionClickListener kind 3). */
    public static class PlayHandler extends SourcePicker {
        public final MovieDetailsActivity owner;
        public final Media media;
        public final EpisodeInfo source;
        public final int index;

        public PlayHandler(MovieDetailsActivity owner, Media media, EpisodeInfo source, int index) {
            this.owner = owner;
            this.media = media;
            this.source = source;
            this.index = index;
        }

        /**
         * Gives the owner activity as the context SourcePicker works with.
         */
        @Override
        protected Context ctx() {
            return owner;
        }

        @Override
        protected DialogInterface.OnClickListener rows(ArrayList l) {
            return new StreamOptionClickListener(this, media, index, l, source);
        }

        @Override
        protected void playFirst(String url) {
            owner.playStream(media, index, owner.playerConfig, url, source);
        }
    }

    /** The views of activity_movie_detail. */
    public static class Binding {
        public final ProgressBar progressBar;
        public final ScrollView scrollView;
        public final LinearLayout contentLayout;
        public final ImageView imageMoviePoster;
        public final TextView textMovieTitle;
        public final TextView textReleaseDate;
        public final TextView premiumBadge;
        public final TextView textRating;
        public final TextView textViews;
        public final TextView textGenre;
        public final TextView textOverview;
        public final TextView relatedEmpty;
        public final RatingBar ratingBar;
        public final ImageView buttonPlay;
        public final ImageView buttonDownload;
        public final ImageView buttonDownloaded;
        public final ImageView buttonFavorite;
        public final ImageView buttonShare;
        public final ImageView buttonRate;
        public final ImageView buttonReport;
        public final ProgressBar resumeLoading;
        public final LinearLayout resumeLayout;
        public final TextView textResumeTitle;
        public final ProgressBar resumeProgressBar;
        public final TextView textRemaining;
        public final RecyclerView recyclerCast;
        public final RecyclerView recyclerRelated;
        public final FrameLayout adContainer;
        public final FrameLayout bannerContainer;
        public final FrameLayout facebookBannerContainer;
        public final FrameLayout startAppBanner;
        public final FrameLayout unityBannerContainer;
        public final FrameLayout ironSourceBannerContainer;
        public final FrameLayout vungleBannerContainer;
        public final FrameLayout maxBannerContainer;
        public final FrameLayout nativeAdContainer;
        public final FrameLayout nativeAdLayout;
        public final com.appnext.banners.BannerView appnextBanner;
        public final LinearLayout appBarLayout;
        public final Toolbar toolbar;
        public final ImageView backButton;

        /**
         * Each view is looked up once here; a view missing from activity_movie_detail leaves its
         * field null, and later calls on it would throw.
         */
        public Binding(MovieDetailsActivity a) {
            progressBar = a.findViewById(R.id.progressBar);
            scrollView = a.findViewById(R.id.scrollView);
            contentLayout = a.findViewById(R.id.contentLayout);
            imageMoviePoster = a.findViewById(R.id.imageMoviePoster);
            textMovieTitle = a.findViewById(R.id.textMovieTitle);
            textReleaseDate = a.findViewById(R.id.textReleaseDate);
            premiumBadge = a.findViewById(R.id.premiumBadge);
            textRating = a.findViewById(R.id.textRating);
            textViews = a.findViewById(R.id.textViews);
            textGenre = a.findViewById(R.id.textGenre);
            textOverview = a.findViewById(R.id.textOverview);
            relatedEmpty = a.findViewById(R.id.relatedEmpty);
            ratingBar = a.findViewById(R.id.ratingBar);
            buttonPlay = a.findViewById(R.id.buttonPlay);
            buttonDownload = a.findViewById(R.id.buttonDownload);
            buttonDownloaded = a.findViewById(R.id.buttonDownloaded);
            buttonFavorite = a.findViewById(R.id.buttonFavorite);
            buttonShare = a.findViewById(R.id.buttonShare);
            buttonRate = a.findViewById(R.id.buttonRate);
            buttonReport = a.findViewById(R.id.buttonReport);
            resumeLoading = a.findViewById(R.id.resumeLoading);
            resumeLayout = a.findViewById(R.id.resumeLayout);
            textResumeTitle = a.findViewById(R.id.textResumeTitle);
            resumeProgressBar = a.findViewById(R.id.resumeProgressBar);
            textRemaining = a.findViewById(R.id.textRemaining);
            recyclerCast = a.findViewById(R.id.recyclerCast);
            recyclerRelated = a.findViewById(R.id.recyclerRelated);
            adContainer = a.findViewById(R.id.adContainer);
            bannerContainer = a.findViewById(R.id.bannerContainer);
            facebookBannerContainer = a.findViewById(R.id.facebookBannerContainer);
            startAppBanner = a.findViewById(R.id.startAppBanner);
            unityBannerContainer = a.findViewById(R.id.unityBannerContainer);
            ironSourceBannerContainer = a.findViewById(R.id.ironSourceBannerContainer);
            vungleBannerContainer = a.findViewById(R.id.vungleBannerContainer);
            maxBannerContainer = a.findViewById(R.id.maxBannerContainer);
            nativeAdContainer = a.findViewById(R.id.nativeAdContainer);
            nativeAdLayout = a.findViewById(R.id.nativeAdLayout);
            appnextBanner = a.findViewById(R.id.appnextBanner);
            appBarLayout = a.findViewById(R.id.appBarLayout);
            toolbar = a.findViewById(R.id.toolbar);
            backButton = a.findViewById(R.id.backButton);
        }
    }
}

/*
 * Runs the series details screen. onCreate reads the Media extra, wires the settings, token store,
 * repository and two view models, then asks SerieDetailViewModel for the series by id;
 * ValleVoObserver fills the Binding views when the data arrives. The cast listener is registered
 * only between onResume and onPause. The static helpers resume an episode from a HistoryEntry:
 * EpisodeCallback either plays at once or first shows the player sheet, playFromHistory routes
 * flagged links through DownloadDialog, and ClickHandler sends a picked URL to the cast queue or
 * the in-app player.
 */
package com.thaidramapro.ui.vallevo;

import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.dispatch.DispatchAction;
import android.view.Menu;
import com.google.android.gms.cast.framework.CastStateListener;
import app.elretec.TaskRunnable;
import android.app.Dialog;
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

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.viewmodels.LoginViewModel;
import com.thaidramapro.ui.viewmodels.SerieDetailViewModel;
import com.thaidramapro.ui.widget.ItemSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import adapters.EpisodeAdapter;
import ads.AdsPreloader;
import app.injection.AppComponent;
import auth.TokenStore;
import license.LicenseKeys;
import repository.MediaRepository;
import utils.MediaUtils;
import vallevo.ads.ValleVoObserver;
import viewmodel.ViewModelFactory;
import ads.DialogActionListener;
import ads.DismissClickListener;
import dialog.DownloadDialog;
import dialog.StreamSheet;
import history.HistoryEntry;
import servers.EpisodeInfo;

/**
 * A series' details screen; started with extra "movie" (a Media). ValleVoObserver fills it.
 */
public class ValleVoActivity extends AppCompatActivity {
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    /**
     * Created right after setContentView, because every lookup in its constructor needs the
     * inflated layout.
     */
    public Binding binding;
    /**
     * Both names refer to the one settings store set in onCreate; the static helpers read it as
     * preferences.
     */
    public AdsPreloader settingsManager, preferences;
    /**
     * Refreshed on each onResume from CastSender.listen and read by ClickHandler.castStream.
     * Before the first resume it is null.
     */
    public Session castSession;
    public MediaRepository mediaRepository;

    public Media media;
    public int premium;
    /**
     * Starts false; checkAllDataLoaded swaps the progress bar for the details only once this is
     * true.
     */
    public boolean mediaLoaded;
    public boolean internalCast;
    public boolean validated;
    public boolean mediaFavorite;
    public String mediaGenre;
    public SerieDetailViewModel serieDetailViewModel;
    public LoginViewModel loginViewModel;
    public EpisodeAdapter episodeAdapter;
    public TokenStore authManager;
    public TokenStore tokenManager;
    public SharedPreferences sharedPreferences;
    public com.facebook.ads.AdView facebookBanner;
    public com.facebook.ads.NativeAd nativeAd;
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    public com.unity3d.services.banners.BannerView unityBanner;
    public com.ironsource.mediationsdk.IronSourceBannerLayout ironSourceBanner;
    public com.applovin.mediation.ads.MaxInterstitialAd maxInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_details);
        binding = new Binding(this);
        media = (Media) getIntent().getSerializableExtra("movie");
        AppComponent component = AppComponent.get();
        // These are chained assignments: settingsManager and preferences end up as the same
        // object, and so do authManager and tokenManager.
        settingsManager = preferences = component.settingsManager();
        authManager = tokenManager = component.tokenStore();
        mediaRepository = component.mediaRepository();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // True only when the stored licence value differs from its default. A preference that was
        // never written reads back as the default, so a fresh install starts false.
        validated = !sharedPreferences.getString(LicenseKeys.key(), LicenseKeys.defaultValue()).equals(LicenseKeys.defaultValue());
        // The factory gets a map from view model class to provider. SerieDetailViewModel comes
        // from its no-argument constructor, and LoginViewModel gets the auth repository.
        // provider.get keeps one instance of each for this activity across configuration changes.
        Map<Class, Provider> providers = new HashMap<>();
        providers.put(SerieDetailViewModel.class, (Provider) SerieDetailViewModel::new);
        providers.put(LoginViewModel.class, (Provider) () -> new LoginViewModel(component.authRepository()));
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelFactory(providers));
        serieDetailViewModel = provider.get(SerieDetailViewModel.class);
        loginViewModel = provider.get(LoginViewModel.class);
        // The interstitial is created and preloaded only when the flag is exactly 1; otherwise
        // maxInterstitialAd stays null.
        if (settingsManager.getSettings().getApplovinEnabled() == 1) {
            maxInterstitialAd = new com.applovin.mediation.ads.MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialId(), this);
            maxInterstitialAd.loadAd();
        }
        // ValleVoObserver is attached with this activity as lifecycle owner, so it receives the
        // details only while the screen is at least started.
        serieDetailViewModel.serieDetailLiveData.observe(this, new ValleVoObserver(this, 0));
        serieDetailViewModel.getSerieDetails(media.getId());
    }

    /**
     * Field initializers run before onCreate, so the listener exists when onResume first registers
     * it.
     */
    private final CastStateListener castStateListener = new vallevo.OverlayDismissListener(this, 1);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the route item CastSender adds, so showIntroductoryOverlay can anchor on it; it is
        // null until the menu is built.
        mediaRouteMenuItem = CastSender.menu(this, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same listener object is unregistered in onPause, so cast changes reach it only while
        // the screen is in front.
        castSession = CastSender.listen(this, castStateListener, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CastSender.listen(this, castStateListener, false);
    }

    public void showIntroductoryOverlay() {
        CastSender.overlay(introductoryOverlay, mediaRouteMenuItem, new TaskRunnable(this));
    }

    /** Once the media has come, the loading bar gives way to the details. */
    public void checkAllDataLoaded() {
        // While mediaLoaded is false this call changes nothing, so calling it early does no harm.
        if (mediaLoaded) {
            binding.progressBar.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reformats an ISO date; for example, 2021-03-07 becomes Mar 07, 2021. Null or empty clears
     * the text. Text that does not start with the yyyy-MM-dd pattern throws ParseException to the
     * caller.
     */
    public void showReleaseDate(String date) throws ParseException {
        if (date == null || date.isEmpty()) {
            binding.textReleaseDate.setText("");
            return;
        }
        binding.textReleaseDate.setText(new SimpleDateFormat("MMM dd, yyyy", Locale.US)
                .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)));
    }

    /** The views of activity_serie_details. */
    public static class Binding {
        /**
         * The three resume views are not final, so they can be reassigned after construction; the
         * rest are fixed at construction.
         */
        public View resumeLayout;
        public TextView resumeTitle;
        public View resumePlay;
        public final TextView resumeSeason;
        public final ProgressBar progressBar;
        public final ScrollView scrollView;
        public final ImageView imagePoster;
        public final TextView textTitle;
        public final TextView textReleaseDate;
        public final TextView textSeasons;
        public final ItemSpinner seasonsSpinner;
        public final RatingBar ratingBar;
        public final TextView textRating;
        public final TextView textViews;
        public final TextView textGenre;
        public final TextView textOverview;
        public final ImageView playButton;
        public final ImageView trailerButton;
        public final ImageView favoriteButton;
        public final ImageView shareButton;
        public final RecyclerView recyclerViewEpisodes;
        public final RecyclerView recyclerViewCast;
        public final RecyclerView recyclerViewRelated;
        public final TextView noResults;
        public final FrameLayout bannerLayout;
        public final FrameLayout adsLayout;
        public final FrameLayout admobBannerContainer;
        public final FrameLayout facebookBannerContainer;
        public final FrameLayout startAppBanner;
        public final FrameLayout unityBannerContainer;
        public final FrameLayout ironSourceBannerContainer;
        public final FrameLayout vungleBannerContainer;
        public final FrameLayout maxBannerContainer;
        public final FrameLayout nativeAdContainer;
        public final FrameLayout nativeAdLayout;
        public final com.appnext.banners.BannerView appnextBannerView;
        public final LinearLayout appBarLayout;
        public final Toolbar toolbar;
        public final ImageView backButton;

        /**
         * Every id must exist in activity_serie_details. Otherwise findViewById gives null for
         * that field, and the failure only shows when the field is used.
         */
        public Binding(ValleVoActivity a) {
            resumeLayout = a.findViewById(R.id.resumeLayout);
            resumeTitle = a.findViewById(R.id.resumeTitle);
            resumePlay = a.findViewById(R.id.resumePlay);
            resumeSeason = a.findViewById(R.id.resumeSeason);
            progressBar = a.findViewById(R.id.progressBar);
            scrollView = a.findViewById(R.id.scrollView);
            imagePoster = a.findViewById(R.id.imagePoster);
            textTitle = a.findViewById(R.id.textTitle);
            textReleaseDate = a.findViewById(R.id.textReleaseDate);
            textSeasons = a.findViewById(R.id.textSeasons);
            seasonsSpinner = a.findViewById(R.id.seasonsSpinner);
            ratingBar = a.findViewById(R.id.ratingBar);
            textRating = a.findViewById(R.id.textRating);
            textViews = a.findViewById(R.id.textViews);
            textGenre = a.findViewById(R.id.textGenre);
            textOverview = a.findViewById(R.id.textOverview);
            playButton = a.findViewById(R.id.playButton);
            trailerButton = a.findViewById(R.id.trailerButton);
            favoriteButton = a.findViewById(R.id.favoriteButton);
            shareButton = a.findViewById(R.id.shareButton);
            recyclerViewEpisodes = a.findViewById(R.id.recyclerViewEpisodes);
            recyclerViewCast = a.findViewById(R.id.recyclerViewCast);
            recyclerViewRelated = a.findViewById(R.id.recyclerViewRelated);
            noResults = a.findViewById(R.id.noResults);
            bannerLayout = a.findViewById(R.id.bannerLayout);
            adsLayout = a.findViewById(R.id.adsLayout);
            admobBannerContainer = a.findViewById(R.id.admobBannerContainer);
            facebookBannerContainer = a.findViewById(R.id.facebookBannerContainer);
            startAppBanner = a.findViewById(R.id.startAppBanner);
            unityBannerContainer = a.findViewById(R.id.unityBannerContainer);
            ironSourceBannerContainer = a.findViewById(R.id.ironSourceBannerContainer);
            vungleBannerContainer = a.findViewById(R.id.vungleBannerContainer);
            maxBannerContainer = a.findViewById(R.id.maxBannerContainer);
            nativeAdContainer = a.findViewById(R.id.nativeAdContainer);
            nativeAdLayout = a.findViewById(R.id.nativeAdLayout);
            appnextBannerView = a.findViewById(R.id.appnextBannerView);
            appBarLayout = a.findViewById(R.id.appBarLayout);
            toolbar = a.findViewById(R.id.toolbar);
            backButton = a.findViewById(R.id.backButton);
        }
    }

    /**
     * Carries only the owning activity; castStream hands one to DispatchAction instead of the
     * activity itself.
     */
    public static class ValleVoListener {
        public ValleVoActivity owner;
    }

    /** Plays a resumed episode's link in the app. */
    public static void launchPlayer(ValleVoActivity activity, String url, History history, HistoryEntry entry, Media media) {
        // Plays the given url with the entry's first server group and a null last argument.
        MediaUtils.playEpisode(activity, media, entry.getServerGroups().get(0), url, null);
    }

    /** Resumes an episode: a link to resolve goes through DownloadDialog and a quality list. */
    public static void playFromHistory(ValleVoActivity activity, History history, HistoryEntry entry, Media media) {
        // Only the first episode of the first server group counts. An entry with no groups or no
        // episodes throws here.
        EpisodeInfo link = entry.getServerGroups().get(0).getEpisodes().get(0);
        // Any flag other than 1, such as 0, plays the link as it is; a flag of 1 sends it through
        // DownloadDialog first.
        if (link.directFlag() != 1) {
            launchPlayer(activity, link.getLink(), history, entry, media);
            return;
        }
        DownloadDialog downloadDialog = new DownloadDialog(activity);
        // A stream mode of 1 picks ValleVoFragment, and any other value picks ValleVoTabFragment;
        // both get the activity, history, entry and media. The callback is set before start is
        // called.
        downloadDialog.callback = activity.preferences.getSettings().getStreamMode() == 1
                ? new ValleVoFragment(activity, history, entry, media) : new ValleVoTabFragment(activity, history, entry, media);
        downloadDialog.start(link.getLink());
    }

    public static class ClickHandler {
        /**
         * EpisodeWebCastClickListener reaches the activity through this field.
         */
        public final ValleVoActivity this$0;

        public ClickHandler(ValleVoActivity activity) {
            this$0 = activity;
        }

        // A connected session gets the cast queue menu; without one the episode plays in the app.
        public void castStream(HistoryEntry entry, String url) {
            // castSession is null before the first onResume, so an early tap plays in the app.
            RemoteMediaClient client = CastSender.client(this$0.castSession);
            if (client != null) {
                ValleVoListener listener = new ValleVoListener();
                listener.owner = this$0;
                CastSender.popup(this$0, this$0.findViewById(android.R.id.content), new DispatchAction(listener,
                        CastSender.info(true, entry.getServerGroups().get(0).getName(), this$0.media.getTitle(), this$0.media.getPoster(), url), client));
                return;
            }
            MediaUtils.playEpisode(this$0, this$0.media, entry.getServerGroups().get(0), url, null);
        }
    }

    /** The player chooser of a resumed episode: VLC, MX Player or the app's player. */
    public static class EpisodeCallback {
        public final ValleVoActivity outer;

        public EpisodeCallback(ValleVoActivity outer) {
            this.outer = outer;
        }

        public void show(History history, HistoryEntry entry, Media media) {
            // Any chooser mode other than 1 skips the sheet and resumes at once through
            // playFromHistory.
            if (outer.preferences.getSettings().getPlayerChooserMode() != 1) {
                playFromHistory(outer, history, entry, media);
                return;
            }
            Dialog dialog = StreamSheet.create(outer);
            // Only the in-app player row and the close button are wired here. DialogActionListener
            // gets this callback, the resume data and the dialog.
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogActionListener(this, history, entry, media, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
            StreamSheet.show(dialog);
        }
    }
}

/*
 * Renders one anime's details from the Media passed under the "movie" extra. onCreate gets shared
 * services from AppComponent and asks AnimeViewModel for the details, and fill draws them each
 * time that LiveData emits. fill also binds the buttons and season spinner, watches this anime's
 * history row to drive the resume bar, and ends with setupAds. A tap on the resume bar goes
 * through resume, which can put a rewarded ad in front of premium media. Then playFromHistory
 * finds the episode's server group and either plays its link or resolves it through
 * DownloadDialog, with an AnimeFragment or AnimeTabFragment as callback. Cast state listening runs
 * only between onResume and onPause.
 */
package com.thaidramapro.ui.animes;

import android.view.Menu;
import com.google.android.gms.cast.framework.CastStateListener;
import app.elretec.TaskRunnable;
import cast.CastSender;
import ads.CastNativeAdListener;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.thaidramapro.data.model.settings.Settings;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.viewmodels.AnimeViewModel;
import com.thaidramapro.ui.widget.ItemSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.ActionClickListener;
import ads.AdErrorListener;
import ads.AdLoadedTracker;
import ads.AdOpenedTracker;
import ads.AnimeAdListener;
import ads.AnimeBannerListener;
import ads.AnimeClickListener;
import ads.AnimeRewardedAdListener;
import ads.AnimeVideoRewardListener;
import ads.BannerListener2;
import ads.CastNativeAdListener;
import ads.EmptyRewardAdListener;
import ads.EmptyVideoAdListener;
import ads.InterstitialAdListener2;
import ads.MaxAdViewListener;
import ads.NativeAdLoadListener;
import ads.NoOpAdClosedListener;
import ads.NoOpAdLoadListener;
import ads.PlayerChooserListener;
import ads.AdsPreloader;
import ads.AnimeActionListener;
import ads.AnimeHistoryObserver;
import ads.DetailsAdapter;
import ads.MediaSpinnerListener;
import ads.ScreenUpdateObserver;
import app.injection.AppComponent;
import auth.TokenStore;
import downloads.DownloadManagerHolder;
import gd.WatchlistRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import license.LicenseKeys;
import repository.MediaRepository;
import utils.MediaUtils;
import ads.DialogActionListener;
import ads.DismissClickListener;
import dialog.DownloadDialog;
import dialog.StreamSheet;
import history.HistoryEntry;
import servers.EpisodeInfo;
import servers.ServerGroup;
import seasons.SeasonGroup;
import utils.AdUtils;

/**
 * The anime details screen: poster, text, seasons with their episode rows, share, play, report,
 * watchlist and the resume bar.
 */
public class AnimeDetailsActivity extends AppCompatActivity {
    /**
     * Never assigned in this file, so here it keeps the int default of 0.
     */
    public static int REQUEST_CODE;
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    public com.facebook.ads.NativeAd nativeAd;
    public NativeAd admobNativeAd;
    public com.ironsource.mediationsdk.IronSourceBannerLayout banner;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.facebook.ads.AdOptionsView adOptionsView;
    public com.facebook.ads.MediaView nativeAdMedia;
    public com.startapp.sdk.adsbase.StartAppAd startAppAd;
    /**
     * Built in onCreate right after setContentView; every view reference the screen uses comes
     * from here.
     */
    public Binding binding;
    public Media media;
    /**
     * Both names hold the same AdsPreloader from AppComponent; the static helpers below read
     * settings through preferences.
     */
    public AdsPreloader settingsManager, preferences;
    /**
     * Both names hold the same TokenStore; setupAds and resume read the session and premium state
     * through authManager.
     */
    public TokenStore authManager, tokenManager;
    public MediaRepository mediaRepository;
    public DownloadManagerHolder downloadManager;
    public SharedPreferences sharedPreferences;
    /**
     * inWatchlist is read once in onCreate and not refreshed by this file; isVerified is derived
     * from shared preferences in onCreate.
     */
    public boolean inWatchlist, isVerified;
    public AnimeViewModel viewModel;
    public WatchlistRepository watchlistRepository;
    public Animes anime;
    /**
     * Starts empty and is replaced with a new list on every emission of the anime DAO, never
     * changed in place.
     */
    public List<Integer> watchlist = new ArrayList<>();
    public List<Animes> recentlyWatched = new ArrayList<>();
    public DetailsAdapter episodeAdapter;

    /**
     * Resolves every view once from the activity's content view, so it can only be built after
     * setContentView; an id missing from the layout leaves its field null.
     */
    public static class Binding {
        public ViewGroup nativeAdContainer, ironSourceBannerContainer, bannerContainerUnity, maxBannerContainer, vungleBannerContainer, adChoicesContainer;
        public com.facebook.ads.NativeAdLayout nativeAdLayout;
        public View resumeLayout, progressLayout, loadingBar;
        public ProgressBar resumeProgressBar, progressBar;
        public TextView timeRemaining, progressText, textTitle, textGenre, textOverview, textRating;
        public ImageView imagePoster, shareButton, playButton, reportButton, favoriteButton;
        public RatingBar ratingBar;
        public ItemSpinner seasonsSpinner;
        public RecyclerView recyclerViewEpisodes;

        public Binding(AppCompatActivity a) {
            loadingBar = a.findViewById(R.id.loadingBar);
            imagePoster = a.findViewById(R.id.imagePoster);
            textTitle = a.findViewById(R.id.textTitle);
            textGenre = a.findViewById(R.id.textGenre);
            textOverview = a.findViewById(R.id.textOverview);
            ratingBar = a.findViewById(R.id.ratingBar);
            textRating = a.findViewById(R.id.textRating);
            seasonsSpinner = a.findViewById(R.id.seasonsSpinner);
            shareButton = a.findViewById(R.id.shareButton);
            playButton = a.findViewById(R.id.playButton);
            reportButton = a.findViewById(R.id.reportButton);
            favoriteButton = a.findViewById(R.id.favoriteButton);
            // The paired names share one view, so a write through progressLayout, progressBar or
            // progressText changes the same widget as its resume twin.
            resumeLayout = progressLayout = a.findViewById(R.id.resumeLayout);
            resumeProgressBar = progressBar = a.findViewById(R.id.resumeProgressBar);
            timeRemaining = progressText = a.findViewById(R.id.timeRemaining);
            recyclerViewEpisodes = a.findViewById(R.id.recyclerViewEpisodes);
            nativeAdContainer = a.findViewById(R.id.nativeAdContainer);
            ironSourceBannerContainer = a.findViewById(R.id.ironSourceBannerContainer);
            bannerContainerUnity = a.findViewById(R.id.bannerContainerUnity);
            maxBannerContainer = a.findViewById(R.id.maxBannerContainer);
            vungleBannerContainer = a.findViewById(R.id.vungleBannerContainer);
            adChoicesContainer = a.findViewById(R.id.adChoicesContainer);
            nativeAdLayout = a.findViewById(R.id.nativeAdLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before Binding looks up views, and media must
        // be non-null, because media.getId() is dereferenced at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_details);
        binding = new Binding(this);
        media = (Media) getIntent().getSerializableExtra("movie");
        settingsManager = preferences = AppComponent.get().settingsManager();
        authManager = tokenManager = AppComponent.get().tokenStore();
        mediaRepository = AppComponent.get().mediaRepository();
        downloadManager = AppComponent.get().downloadManager();
        watchlistRepository = AppComponent.get().watchlistRepository();
        // A one-time DAO check of the media id; later changes to the watchlist don't update this
        // flag.
        inWatchlist = watchlistRepository.dao.exists(media.getId());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // True only when the string stored under LicenseKeys.key() differs from
        // LicenseKeys.defaultValue(); a missing entry returns the default, so it reads as false.
        isVerified = !LicenseKeys.defaultValue().equals(sharedPreferences.getString(LicenseKeys.key(), LicenseKeys.defaultValue()));
        viewModel = new AnimeViewModel();
        // A local Animes entity built from the media's id, TMDB id, name and poster path.
        anime = new Animes(media.getId(), media.getTmdbId(), media.getName(), media.getPosterPath());
        // Each emission rebuilds both lists from the DAO's current rows, e.g. rows with ids "12"
        // and "40" give watchlist [12, 40]; Integer.parseInt throws on a non-numeric id.
        mediaRepository.animeDao.getAll().observe(this, list -> {
            recentlyWatched = new ArrayList<>(list);
            watchlist = new ArrayList<>();
            for (Animes a : list) {
                watchlist.add(Integer.parseInt(a.getId()));
            }
        });
        // fill runs on every emission, not just the first, so each new value rebinds all listeners
        // and runs setupAds again.
        viewModel.animeDetailLiveData.observe(this, this::fill);
        viewModel.getAnimeDetails(media.getId());
    }

    /**
     * Built at field initialisation with this activity and mode 0; onResume registers it and
     * onPause removes it, so it only hears cast state changes while the screen is in the
     * foreground.
     */
    private final CastStateListener castStateListener = new CastNativeAdListener(this, 0);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the media route item that CastSender adds, because showIntroductoryOverlay needs
        // it later.
        mediaRouteMenuItem = CastSender.menu(this, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastSender.listen(this, castStateListener, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CastSender.listen(this, castStateListener, false);
    }

    public void showIntroductoryOverlay() {
        // mediaRouteMenuItem stays null until onCreateOptionsMenu has run, and introductoryOverlay
        // isn't assigned in this file.
        CastSender.overlay(introductoryOverlay, mediaRouteMenuItem, new TaskRunnable(this));
    }

    /**
     * Binds a loaded Media to the views and buttons, then starts history and ad loading; runs on
     * the main thread as a LiveData observer.
     */
    private void fill(Media m) {
        MediaUtils.loadPoster(this, binding.imagePoster, m.getPosterPath());
        binding.textTitle.setText(m.getName());
        binding.textOverview.setText(m.getOverview());
        if (m.getGenres() != null && !m.getGenres().isEmpty()) {
            // Shows only the last genre in the list, e.g. [Action, Comedy] shows "Comedy"; a null
            // or empty list leaves the genre text untouched.
            binding.textGenre.setText(m.getGenres().get(m.getGenres().size() - 1).getName());
        }
        // The stars get half the vote average and the text shows it unchanged, e.g. 8.4 gives 4.2
        // stars next to "8.4".
        binding.ratingBar.setRating(m.getVoteAverage() / 2);
        binding.textRating.setText(String.valueOf(m.getVoteAverage()));
        // With no seasons the spinner keeps its previous items, but the selection listener below
        // is still attached.
        if (m.getSeasons() != null) {
            binding.seasonsSpinner.setItem(m.getSeasons());
        }
        binding.seasonsSpinner.setOnItemSelectedListener(new MediaSpinnerListener(this, m));
        // The trailing int chooses which action the shared listener class runs for this button:
        // share gets 0 and play gets 1, and in the next pair report gets 0 and favourite gets 1.
        binding.shareButton.setOnClickListener(new ActionClickListener(this, m, 0));
        binding.playButton.setOnClickListener(new ActionClickListener(this, m, 1));
        binding.reportButton.setOnClickListener(new AnimeActionListener(this, m, 0));
        binding.favoriteButton.setOnClickListener(new AnimeActionListener(this, m, 1));
        // Looks up history by the numeric media id and the type "anime"; showResume runs on each
        // emission, including a null one when no row exists.
        mediaRepository.historyDao.getHistoryItem(Integer.parseInt(m.getId()), "anime").observe(this, h -> showResume(h, m));
        // The loading bar is hidden only after the views are filled, and ads load last, so ad
        // setup never holds back the content.
        binding.loadingBar.setVisibility(View.GONE);
        setupAds();
    }

    /** The ad blocks, as the series screen's, for a free user; a premium user sees no ad container. */
    private void setupAds() {
        // A null premium value counts as free; only exactly 1 hides the ads and skips every load,
        // including the rewarded ad.
        Integer premium = authManager.session().getPremium();
        if (premium != null && premium == 1) {
            for (View v : new View[]{binding.ironSourceBannerContainer, binding.bannerContainerUnity, binding.maxBannerContainer,
                    binding.vungleBannerContainer, binding.nativeAdContainer, binding.nativeAdLayout}) {
                v.setVisibility(View.GONE);
            }
            return;
        }
        Settings s = settingsManager.getSettings();
        // Each network is gated by its own flag equal to 1, and the flags are independent, so
        // several banners and interstitials can load on one visit.
        if (s.getIronSourceBannerEnabled() == 1) {
            banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            banner.setVisibility(View.INVISIBLE);
            // Inserted at index 0 with match-parent width and wrap-content height; the banner
            // starts invisible, so it takes no visible space before it loads.
            binding.ironSourceBannerContainer.addView(banner, 0, new FrameLayout.LayoutParams(-1, -2));
            banner.setBannerListener(new AnimeBannerListener(this));
            IronSource.loadBanner(banner, s.getIronSourceBannerPlacement());
        }
        if (s.getIronSourceInterstitialEnabled() == 1) {
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialAdListener2(this));
        }
        if (s.getUnityBannerEnabled() == 1) {
            // A fixed 320 x 50 Unity banner placed in its own container.
            BannerView unityBanner = new BannerView(this, s.getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
            unityBanner.setListener(new BannerListener2(this));
            binding.bannerContainerUnity.addView(unityBanner);
            unityBanner.load();
        }
        if (s.getApplovinBannerEnabled() == 1) {
            MaxAdView maxAdView = new MaxAdView(s.getApplovinBannerUnitId(), this);
            binding.maxBannerContainer.addView(maxAdView);
            maxAdView.loadAd();
            maxAdView.setListener(new MaxAdViewListener(this));
        }
        // The native layout is hidden when the flag is off or the unit id is null, so an
        // unconfigured Facebook unit leaves no empty block.
        if (s.getFacebookNativeEnabled() == 1 && s.getFacebookNativeUnitId() != null) {
            nativeAd = new com.facebook.ads.NativeAd(this, s.getFacebookNativeUnitId());
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(this)).build());
        } else {
            binding.nativeAdLayout.setVisibility(View.GONE);
        }
        if (s.getAdmobNativeEnabled() == 1) {
            // CastNativeAdListener in mode 2 receives the loaded AdMob native ad; default video
            // options are passed along.
            new AdLoader.Builder(this, s.getAdmobNativeUnitId()).forNativeAd(new CastNativeAdListener(this, 2))
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                    .withAdListener(new AnimeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        }
        if (s.getVungleInterstitialEnabled() == 1) {
            Vungle.loadAd(s.getVungleInterstitialPlacement(), new NoOpAdLoadListener(this));
            Vungle.playAd(s.getVungleInterstitialPlacement(), new AdConfig(), new EmptyVideoAdListener(this));
        }
        if (s.getVungleBannerEnabled() == 1) {
            BannerAdConfig config = new BannerAdConfig();
            config.setAdSize(AdConfig.AdSize.BANNER);
            // The Vungle banner is added only when Banners reports an ad it can play for this
            // placement and size; otherwise the container stays empty.
            if (Banners.canPlayAd(s.getVungleBannerPlacement(), config.getAdSize())) {
                binding.vungleBannerContainer.addView(Banners.getBanner(s.getVungleBannerPlacement(), config, new EmptyRewardAdListener(this)));
            }
        }
        if (s.getAppnextInterstitialEnabled() == 1 && s.getAppnextPlacementId() != null) {
            Interstitial interstitial = new Interstitial(this, s.getAppnextPlacementId());
            interstitial.loadAd();
            interstitial.showAd();
            interstitial.setOnAdLoadedCallback(AdLoadedTracker.ANIME);
            interstitial.setOnAdOpenedCallback(AdOpenedTracker.ANIME);
            interstitial.setOnAdClickedCallback(AnimeClickListener.ANIME_CLICK);
            interstitial.setOnAdClosedCallback(NoOpAdClosedListener.INSTANCE);
            interstitial.setOnAdErrorCallback(AdErrorListener.ANIME_ERROR);
        }
        // Runs on every free path whatever the rewarded network setting; resume shows an AdMob
        // reward only if rewardedAd is non-null at tap time.
        RewardedAd.load(this, s.getRewardedUnitId(), new AdRequest.Builder().build(), new AnimeRewardedAdListener(this));
    }

    /**
     * Sets up the resume bar for a history row, with progress taken either from local storage or
     * from the API depending on the settings.
     */
    private void showResume(History h, Media m) {
        // Without a history row the resume bar gets no click listener and no progress.
        if (h == null) {
            return;
        }
        binding.resumeLayout.setOnClickListener(v -> resume(h, m));
        // When getResumeOffline is 1, progress comes from the local store by the numeric episode
        // id; otherwise it is fetched from the API on an io thread and delivered on the main
        // thread.
        if (settingsManager.getSettings().getResumeOffline() == 1) {
            mediaRepository.getResumeById(Integer.parseInt(h.episodeId)).observe(this, new ScreenUpdateObserver(this, h));
        } else {
            mediaRepository.apiService.getResume(h.episodeId, settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnimeHistoryObserver(this, h));
        }
    }

    /** Premium media for a free user first shows the rewarded ad of the configured network. */
    private void resume(History h, Media m) {
        String net = settingsManager.getSettings().getRewardedNetwork();
        if (m.getPremium() != 1 || !DetailsAdapter.freeUser(authManager)) {
            playFromHistory(h, m);
        } else if (getString(R.string.admob).equals(net) && rewardedAd != null) {
            // AnimeVideoRewardListener in mode 0 handles the AdMob reward for this history and
            // media.
            rewardedAd.show(this, new AnimeVideoRewardListener(this, h, m, 0));
        } else if (getString(R.string.startapp).equals(net)) {
            // A new StartApp ad is created on each tap; its video listener uses mode 1, and the ad
            // is shown only once it arrives.
            startAppAd = new StartAppAd(this);
            startAppAd.setVideoListener(new AnimeVideoRewardListener(this, h, m, 1));
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                @Override public void onReceiveAd(Ad a) { startAppAd.showAd(); }
                // A load failure is passed to AdUtils.handleAdFailure with this activity.
                @Override public void onFailedToReceiveAd(Ad a) { AdUtils.handleAdFailure(AnimeDetailsActivity.this); }
            });
        }
    }

    /** Resumes the history's episode, found in the anime's seasons. */
    public void playFromHistory(History h, Media m) {
        // Searches every season's episode groups in order and takes the first group whose id, as a
        // string, equals the history's episode id (group 57 matches "57"); if none matches,
        // nothing plays. getSeasons() is iterated without a null check.
        for (SeasonGroup s : m.getSeasons()) {
            for (ServerGroup g : s.getEpisodes()) {
                if (String.valueOf(g.getId()).equals(h.episodeId)) {
                    // The matched group is wrapped alone in a HistoryEntry, so the static overload
                    // can always read server group 0.
                    playFromHistory(this, h, new HistoryEntry(Collections.singletonList(g)), m);
                    return;
                }
            }
        }
    }

    /** Plays a resumed episode's link in the app. */
    public static void launchPlayer(AnimeDetailsActivity activity, String url, History history, HistoryEntry entry, Media media) {
        // Plays the given URL with the entry's first server group and null as the last argument.
        MediaUtils.playEpisode(activity, media, entry.getServerGroups().get(0), url, null);
    }

    /** Resumes an episode: a link to resolve goes through DownloadDialog and a quality list. */
    public static void playFromHistory(AnimeDetailsActivity activity, History history, HistoryEntry entry, Media media) {
        // Uses the first episode link of the first server group. A directFlag of anything other
        // than 1 plays the link as it is; exactly 1 sends it through DownloadDialog first.
        EpisodeInfo link = entry.getServerGroups().get(0).getEpisodes().get(0);
        if (link.directFlag() != 1) {
            launchPlayer(activity, link.getLink(), history, entry, media);
            return;
        }
        DownloadDialog downloadDialog = new DownloadDialog(activity);
        // Stream mode 1 picks AnimeFragment and any other value picks AnimeTabFragment. The
        // callback is set before start, so the dialog's result has somewhere to go.
        downloadDialog.callback = activity.preferences.getSettings().getStreamMode() == 1
                ? new AnimeFragment(activity, history, entry, media) : new AnimeTabFragment(activity, history, entry, media);
        downloadDialog.start(link.getLink());
    }

    public static class ClickHandler {
        /**
         * Both fields hold the same activity; AnimeFragment reads it through activity.
         */
        public final AnimeDetailsActivity this$0, activity;

        public ClickHandler(AnimeDetailsActivity activity) {
            this$0 = this.activity = activity;
        }
    }

    /** The player chooser of a resumed episode: VLC, MX Player or the app's player. */
    public static class EpisodeCallback {
        public final AnimeDetailsActivity outer;

        public EpisodeCallback(AnimeDetailsActivity outer) {
            this.outer = outer;
        }

        public void show(History history, HistoryEntry entry, Media media) {
            // Any chooser mode other than 1 skips the sheet and goes straight to the static
            // playFromHistory.
            if (outer.preferences.getSettings().getPlayerChooserMode() != 1) {
                playFromHistory(outer, history, entry, media);
                return;
            }
            Dialog dialog = StreamSheet.create(outer);
            // Both external-player rows share PlayerChooserListener with the same entry and
            // dialog; the last argument, 0 or 1, is the only thing that tells the two buttons
            // apart.
            dialog.findViewById(R.id.vlc).setOnClickListener(new PlayerChooserListener(this, entry, 0, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new PlayerChooserListener(this, entry, 0, dialog, 1));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogActionListener(this, history, entry, media, dialog));
            // The close button only dismisses the sheet, and nothing plays.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
            StreamSheet.show(dialog);
        }
    }
}

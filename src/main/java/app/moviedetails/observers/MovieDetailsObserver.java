/*
 * Drives the movie details screen from LiveData updates, with the integer given to the constructor
 * choosing which kind of update an instance handles. Kind 0 receives the media and fills the
 * screen; it also starts lookups for related titles, credits, resume position and favorite status,
 * run on the IO scheduler and delivered on the main thread into LiveData. It then observes those
 * results with new instances of kinds 1 to 5, which therefore run only after kind 0 and use
 * activity fields it set. Every kind writes directly into the activity's fields and view binding.
 */
package app.moviedetails.observers;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Download;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.viewmodels.LoginViewModel;
import com.thaidramapro.ui.viewmodels.MovieDetailViewModel;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import java.text.ParseException;
import java.util.Iterator;

import adapters.EpisodeAdapter;
import ads.AdsPreloader;
import app.listeners.MediaListAdapter;
import consumers.ErrorHandler;
import consumers.ValueSetter;
import credits.CreditsResponse;
import io.reactivex.internal.functions.Functions;
import favorites.FavoriteResponse;
import license.LicenseKeys;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import history.HistoryEntry;
import repository.MediaRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import utils.InterstitialEventListener;
import utils.MaxInterstitialListener;
import utils.MediaUtils;
import utils.SpacingItemDecoration;
import utils.VungleLoadCallback;
import utils.VunglePlayCallback;

public final class MovieDetailsObserver implements Observer {
    /**
     * Selects the branch of onChanged: 0 media, 1 locally stored resume, 2 resume from the server,
     * 3 related titles, 4 credits, and 5 or any other value favorite status.
     */
    public final int type;
    public final MovieDetailsActivity activity;

    /**
     * Each instance is bound to one activity and one kind; kind 0 creates the instances for the
     * other kinds itself while it wires up its requests.
     */
    public MovieDetailsObserver(MovieDetailsActivity movieDetailsActivity, int type) {
        this.type = type;
        this.activity = movieDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        MovieDetailsActivity movieDetailsActivity = this.activity;
        switch (type) {
            case 0:
                Media media = (Media) obj;
                movieDetailsActivity.download = new Download(media.getId(), media.getTmdbId(), media.getBackdropPath(), media.getTitle(), "");
                // The external reference is copied only when a tmdb id exists; otherwise the
                // activity keeps whatever value the field already held.
                if (media.getTmdbId() != null) {
                    String externalRef = media.getExternalRef();
                    movieDetailsActivity.externalRef = externalRef;
                }
                // Each pass overwrites mediaGenre, so it ends holding the last genre's name, and
                // stays unchanged when the genre list is empty.
                for (Genre genre : media.getGenres()) {
                    String genreName = genre.getName();
                    movieDetailsActivity.mediaGenre = genreName;
                }
                // The views filled here stay hidden behind the progress bar until the end of this
                // branch makes the scroll view and content visible.
                MediaUtils.loadImage(movieDetailsActivity, movieDetailsActivity.binding.imageMoviePoster, media.getPosterPath());
                String title = media.getTitle();
                movieDetailsActivity.binding.textMovieTitle.setText(title);
                // A release date that fails to parse is only logged with its stack trace; the rest
                // of the screen still loads.
                try {
                    movieDetailsActivity.showReleaseDate(media.getReleaseDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String overview = media.getOverview();
                movieDetailsActivity.binding.textOverview.setText(overview);
                // Same overwrite pattern as the loop above, so the genre label ends up showing
                // only the last genre's name.
                Iterator<Genre> it = media.getGenres().iterator();
                while (it.hasNext()) {
                    Genre next = it.next();
                    movieDetailsActivity.binding.textGenre.setText(next.getName());
                }
                // finishAffinity closes this activity and those below it in its task, but the
                // method keeps running and still builds the rest of the screen.
                if (!movieDetailsActivity.verified) {
                    movieDetailsActivity.finishAffinity();
                }
                movieDetailsActivity.binding.backButton.setOnClickListener(new ClickListener(movieDetailsActivity, 1));
                // The id must be a decimal integer string; otherwise Integer.parseInt throws
                // NumberFormatException and nothing after this point in the branch runs.
                int mediaId = Integer.parseInt(media.getId());
                MovieDetailViewModel movieDetailViewModel = movieDetailsActivity.movieDetailViewModel;
                // cache() shares one upstream request and replays its result to any later
                // subscriber, so subscribing again does not repeat the network call.
                Observable relatedSource = movieDetailViewModel.mediaRepository.apiService.getRelated(mediaId, movieDetailViewModel.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                LambdaObserver relatedObserver = new LambdaObserver<>(new ValueSetter(movieDetailViewModel.relatedLiveData, 6), new ErrorHandler(movieDetailViewModel, 6), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                relatedSource.subscribe(relatedObserver);
                // Adding the observer to the view model's composite disposable lets it be disposed
                // together with the view model's other subscriptions.
                movieDetailViewModel.compositeDisposable.add(relatedObserver);
                // Kind 3 builds the related list once the result lands in relatedLiveData.
                movieDetailsActivity.movieDetailViewModel.relatedLiveData.observe(movieDetailsActivity, new MovieDetailsObserver(movieDetailsActivity, 3));
                // Any cast source other than the exact, case-sensitive string IMDB, including none
                // at all, uses the cast embedded in the media; IMDB instead requests credits
                // separately, and only when a tmdb id exists.
                if (movieDetailsActivity.adsPreloader.getSettings().getCastSource() == null || !movieDetailsActivity.adsPreloader.getSettings().getCastSource().equals("IMDB")) {
                    movieDetailsActivity.internalCast = true;
                    movieDetailsActivity.episodeAdapter = new EpisodeAdapter(movieDetailsActivity.adsPreloader, movieDetailsActivity, true);
                    EpisodeAdapter episodeAdapter = movieDetailsActivity.episodeAdapter;
                    episodeAdapter.casts = media.getCast();
                    episodeAdapter.notifyDataSetChanged();
                    movieDetailsActivity.binding.recyclerCast.setAdapter(movieDetailsActivity.episodeAdapter);
                    // The list is told its size does not depend on adapter contents, so data
                    // changes do not force it to measure again.
                    movieDetailsActivity.binding.recyclerCast.setHasFixedSize(true);
                    // Nested scrolling is turned off so this horizontal list does not take part in
                    // the outer scroll view's vertical scrolling.
                    movieDetailsActivity.binding.recyclerCast.setNestedScrollingEnabled(false);
                    // The cast scrolls sideways.
                    movieDetailsActivity.binding.recyclerCast.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                    movieDetailsActivity.binding.recyclerCast.addItemDecoration(new SpacingItemDecoration(1, MediaUtils.dpToPx(movieDetailsActivity, 0), true));
                } else if (media.getTmdbId() != null) {
                    movieDetailsActivity.internalCast = false;
                    movieDetailsActivity.episodeAdapter = new EpisodeAdapter(movieDetailsActivity.adsPreloader, movieDetailsActivity, false);
                    MovieDetailViewModel creditsViewModel = movieDetailsActivity.movieDetailViewModel;
                    int tmdbId = Integer.parseInt(media.getTmdbId());
                    // The credits request uses the tmdb key from settings, not the app API key
                    // used for related titles and resume.
                    Observable creditsSource = creditsViewModel.mediaRepository.tmdbApi.getCredits(tmdbId, creditsViewModel.mediaRepository.settingsManager.getSettings().getTmdbApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    LambdaObserver creditsObserver = new LambdaObserver<>(new ValueSetter(creditsViewModel.creditsLiveData, 3), new ErrorHandler(creditsViewModel, 3), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    creditsSource.subscribe(creditsObserver);
                    creditsViewModel.compositeDisposable.add(creditsObserver);
                    // Kind 4 replaces the empty adapter created above with one holding the fetched
                    // cast.
                    movieDetailsActivity.movieDetailViewModel.creditsLiveData.observe(movieDetailsActivity, new MovieDetailsObserver(movieDetailsActivity, 4));
                }
                // The average is halved for the star bar: 8.4 gives 4.2 stars, while the text
                // beside it shows the unhalved 8.4.
                float rating = media.getVoteAverage() / 2.0f;
                movieDetailsActivity.binding.ratingBar.setRating(rating);
                String ratingText = String.valueOf(media.getVoteAverage());
                movieDetailsActivity.binding.textRating.setText(ratingText);
                String views = media.getViews();
                // Views arrive as a string and must parse as an int before formatting; for example
                // "1500" reaches formatViews as 1500 and is appended to the localized views label,
                // while a non-numeric string throws NumberFormatException.
                movieDetailsActivity.binding.textViews.setText(movieDetailsActivity.getString(R.string.views) + MediaUtils.formatViews(Integer.valueOf(Integer.parseInt(views))));
                String id = media.getId();
                // The spinner stays up until branch 1 or 2 hides it.
                movieDetailsActivity.binding.resumeLoading.setVisibility(VISIBLE);
                // A resume-offline setting of 1 reads the position from the local repository and
                // hands it to kind 1; any other value fetches it from the server into
                // resumeLiveData for kind 2.
                if (movieDetailsActivity.adsPreloader.getSettings().getResumeOffline() == 1) {
                    movieDetailsActivity.mediaRepository.getResumeById(Integer.parseInt(id)).observe(movieDetailsActivity, new MovieDetailsObserver(movieDetailsActivity, 1));
                } else {
                    movieDetailsActivity.binding.resumeLoading.setVisibility(VISIBLE);
                    MovieDetailViewModel resumeViewModel = movieDetailsActivity.movieDetailViewModel;
                    Observable resumeSource = resumeViewModel.mediaRepository.apiService.getResume(id, resumeViewModel.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    LambdaObserver resumeObserver = new LambdaObserver<>(new ValueSetter(resumeViewModel.resumeLiveData, 5), new ErrorHandler(resumeViewModel, 5), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    resumeSource.subscribe(resumeObserver);
                    resumeViewModel.compositeDisposable.add(resumeObserver);
                    movieDetailsActivity.movieDetailViewModel.resumeLiveData.observe(movieDetailsActivity, new MovieDetailsObserver(movieDetailsActivity, 2));
                }
                // Only users whose premium flag is not 1 get ads; premium users have their ad
                // views hidden in the else branch, and a null premium value throws here.
                if (movieDetailsActivity.authManager.getUserInfo().getPremium().intValue() != 1) {
                    MediaUtils.showInterstitial(movieDetailsActivity, movieDetailsActivity.adsPreloader.getSettings().getInterstitialEnabled(), movieDetailsActivity.adsPreloader.getSettings().getInterstitialUnitId(), movieDetailsActivity.adsPreloader.getSettings().getInterstitialEvery());
                    // This banner needs both a unit id and its enabled flag, while most networks
                    // below check only their own flag.
                    if (movieDetailsActivity.adsPreloader.getSettings().getBannerUnitId() != null && movieDetailsActivity.adsPreloader.getSettings().getBannerEnabled() == 1) {
                        MediaUtils.loadBannerAd(movieDetailsActivity, movieDetailsActivity.binding.bannerContainer, movieDetailsActivity.adsPreloader.getSettings().getBannerUnitId());
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getFacebookBannerEnabled() == 1) {
                        AdView adView = new AdView(movieDetailsActivity, movieDetailsActivity.adsPreloader.getSettings().getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                        movieDetailsActivity.binding.facebookBannerContainer.addView(adView);
                        BannerAdListener bannerAdListener = new BannerAdListener(movieDetailsActivity);
                        adView.loadAd(adView.buildLoadAdConfig().withAdListener(bannerAdListener).build());
                    } else {
                        movieDetailsActivity.binding.facebookBannerContainer.setVisibility(GONE);
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getAppodealBannerEnabled() == 1) {
                        Appodeal.setBannerViewId(R.id.appodealBannerView);
                        Appodeal.show(movieDetailsActivity, 64);
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getAppodealInterstitialEnabled() == 1) {
                        Appodeal.show(movieDetailsActivity, 3);
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getStartAppBannerEnabled() == 1) {
                        movieDetailsActivity.binding.startAppBanner.setVisibility(VISIBLE);
                    } else {
                        movieDetailsActivity.binding.startAppBanner.setVisibility(GONE);
                    }
                    // When enabled, this interstitial is shown on every open of the screen, with
                    // no frequency counter.
                    if (movieDetailsActivity.adsPreloader.getSettings().getStartAppInterstitialEnabled() == 1) {
                        StartAppAd.showAd(movieDetailsActivity);
                    }
                    // Frequency counting for this interstitial happens inside MediaUtils, unlike
                    // the networks below, which count here.
                    MediaUtils.showUnityInterstitial(movieDetailsActivity, movieDetailsActivity.adsPreloader.getSettings().getUnityInterstitialEnabled(), movieDetailsActivity.adsPreloader.getSettings().getUnityInterstitialEvery(), UnityAdsImplementation.isReady(), movieDetailsActivity.adsPreloader);
                    if (movieDetailsActivity.adsPreloader.getSettings().getUnityBannerEnabled() == 1) {
                        // Fixed 320 by 50 size; the banner view is placed in its container before
                        // load is called.
                        BannerView bannerView = new BannerView(movieDetailsActivity, movieDetailsActivity.adsPreloader.getSettings().getUnityBannerId(), new UnityBannerSize(320, 50));
                        bannerView.setListener(new UnityBannerListener(movieDetailsActivity));
                        movieDetailsActivity.binding.unityBannerContainer.addView(bannerView);
                        bannerView.load();
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getAdmobNativeEnabled() == 1) {
                        AdLoader.Builder builder = new AdLoader.Builder(movieDetailsActivity, movieDetailsActivity.adsPreloader.getSettings().getAdmobNativeId());
                        builder.forNativeAd(new OverlayDismissListener(movieDetailsActivity, 2));
                        VideoOptions videoOptions = new VideoOptions.Builder().build();
                        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                        builder.withNativeAdOptions(nativeAdOptions);
                        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(movieDetailsActivity);
                        AdLoader adLoader = builder.withAdListener(nativeAdLoadListener).build();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    }
                    // Either a disabled flag or a missing id hides both native ad views; otherwise
                    // the ad is kept on the activity in facebookNativeAd and loaded with its
                    // listener.
                    if (movieDetailsActivity.adsPreloader.getSettings().getFacebookNativeEnabled() != 1 || movieDetailsActivity.adsPreloader.getSettings().getFacebookNativeId() == null) {
                        movieDetailsActivity.binding.nativeAdLayout.setVisibility(GONE);
                        movieDetailsActivity.binding.nativeAdContainer.setVisibility(GONE);
                    } else {
                        NativeAd nativeAd = new NativeAd(movieDetailsActivity, movieDetailsActivity.adsPreloader.getSettings().getFacebookNativeId());
                        movieDetailsActivity.facebookNativeAd = nativeAd;
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener(movieDetailsActivity)).build());
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getIronSourceBannerEnabled() == 1) {
                        movieDetailsActivity.ironSourceBanner = IronSource.createBanner(movieDetailsActivity, ISBannerSize.BANNER);
                        // Inserted at index 0, first in the container.
                        movieDetailsActivity.binding.ironSourceBannerContainer.addView(movieDetailsActivity.ironSourceBanner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        movieDetailsActivity.ironSourceBanner.setBannerListener(new IronSourceBannerListener(movieDetailsActivity));
                        // The listener is set before loadBanner so the load result reaches it.
                        IronSource.loadBanner(movieDetailsActivity.ironSourceBanner, movieDetailsActivity.adsPreloader.getSettings().getIronSourceBannerPlacement());
                    }
                    int ironSourceEnabled = movieDetailsActivity.adsPreloader.getSettings().getIronSourceInterstitialEnabled();
                    int ironSourceEvery = movieDetailsActivity.adsPreloader.getSettings().getIronSourceInterstitialEvery();
                    AdsPreloader ironSourcePreloader = movieDetailsActivity.adsPreloader;
                    // The counter is a static field on MediaUtils, so it counts detail screens
                    // opened across all activity instances in the process. It restarts at 0 when
                    // the interstitial loads: with an "every" of 3, every third open qualifies.
                    int ironSourceCount = MediaUtils.ironSourceInterstitialCount + 1;
                    MediaUtils.ironSourceInterstitialCount = ironSourceCount;
                    // The counter is at least 1 here, so an every value of 0 or below qualifies on
                    // every open; the counter also advances while this network is disabled.
                    if (ironSourceEnabled == 1 && ironSourceEvery <= ironSourceCount) {
                        MediaUtils.ironSourceInterstitialCount = 0;
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new InterstitialEventListener(ironSourcePreloader));
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getAppnextBannerEnabled() == 1) {
                        com.appnext.banners.BannerView appnextBannerView = movieDetailsActivity.binding.appnextBanner;
                        appnextBannerView.setPlacementId(movieDetailsActivity.adsPreloader.getSettings().getAppnextPlacementId());
                        appnextBannerView.setBannerSize(BannerSize.BANNER);
                        movieDetailsActivity.binding.appnextBanner.loadAd(new BannerAdRequest());
                    }
                    int appnextEnabled = movieDetailsActivity.adsPreloader.getSettings().getAppnextInterstitialEnabled();
                    int appnextEvery = movieDetailsActivity.adsPreloader.getSettings().getAppnextInterstitialEvery();
                    AdsPreloader appnextPreloader = movieDetailsActivity.adsPreloader;
                    // Same scheme with its own static counter, so each network keeps its own
                    // rhythm: with every set to 2, the counter reaches 2 and resets, so the 2nd,
                    // 4th and 6th opens qualify.
                    int appnextCount = MediaUtils.appnextInterstitialCount + 1;
                    MediaUtils.appnextInterstitialCount = appnextCount;
                    if (appnextEnabled == 1 && appnextEvery <= appnextCount) {
                        MediaUtils.appnextInterstitialCount = 0;
                        // The interstitial uses the same placement id as the banner above.
                        Interstitial interstitial = new Interstitial(movieDetailsActivity, appnextPreloader.getSettings().getAppnextPlacementId());
                        interstitial.loadAd();
                        interstitial.showAd();
                        interstitial.setOnAdLoadedCallback(ads.AdLoadedListener.INSTANCE);
                        interstitial.setOnAdOpenedCallback(ads.SeriesAdOpenedTracker.INSTANCE);
                        interstitial.setOnAdClickedCallback(ads.AdClickHandler.INSTANCE);
                        interstitial.setOnAdClosedCallback(vallevo.ads.AppnextAdClosedListener.INSTANCE);
                        interstitial.setOnAdErrorCallback(ads.NoOpAdErrorListener.INSTANCE);
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getVungleBannerEnabled() == 1) {
                        BannerAdConfig bannerAdConfig = new BannerAdConfig();
                        bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
                        AdConfig.AdSize adSize = bannerAdConfig.getAdSize();
                        String vunglePlacement = movieDetailsActivity.adsPreloader.getSettings().getVungleBannerPlacement();
                        // The banner is created and added only when the SDK reports it can play
                        // for this placement and size; otherwise the container stays empty.
                        if (Banners.canPlayAd(vunglePlacement, adSize)) {
                            VungleBanner vungleBanner = Banners.getBanner(movieDetailsActivity.adsPreloader.getSettings().getVungleBannerPlacement(), bannerAdConfig, new VungleAdListener(movieDetailsActivity));
                            movieDetailsActivity.vungleBanner = vungleBanner;
                            movieDetailsActivity.binding.vungleBannerContainer.addView(vungleBanner);
                        }
                    }
                    int vungleEnabled = movieDetailsActivity.adsPreloader.getSettings().getVungleInterstitialEnabled();
                    int vungleEvery = movieDetailsActivity.adsPreloader.getSettings().getVungleInterstitialEvery();
                    AdsPreloader vunglePreloader = movieDetailsActivity.adsPreloader;
                    // Same static counter scheme; at a qualifying open the ad is requested and
                    // then played with a default AdConfig.
                    int vungleCount = MediaUtils.vungleInterstitialCount + 1;
                    MediaUtils.vungleInterstitialCount = vungleCount;
                    if (vungleEnabled == 1 && vungleEvery <= vungleCount) {
                        MediaUtils.vungleInterstitialCount = 0;
                        Vungle.loadAd(vunglePreloader.getSettings().getVungleInterstitialPlacement(), new VungleLoadCallback());
                        Vungle.playAd(vunglePreloader.getSettings().getVungleInterstitialPlacement(), new AdConfig(), new VunglePlayCallback());
                    }
                    // Without a non-empty interstitial id, this counter is never advanced.
                    if (movieDetailsActivity.adsPreloader.getSettings().getApplovinInterstitialId() != null && !movieDetailsActivity.adsPreloader.getSettings().getApplovinInterstitialId().isEmpty()) {
                        int applovinEnabled = movieDetailsActivity.adsPreloader.getSettings().getApplovinInterstitialEnabled();
                        int applovinEvery = movieDetailsActivity.adsPreloader.getSettings().getApplovinInterstitialEvery();
                        // Readiness is read before the counter moves, and the counter resets only
                        // when the ad is also ready, so a count that reached every while not ready
                        // keeps growing and the next ready open shows the ad.
                        boolean isReady = movieDetailsActivity.maxInterstitialAd.isReady();
                        MaxInterstitialAd maxInterstitialAd = movieDetailsActivity.maxInterstitialAd;
                        int applovinCount = MediaUtils.applovinInterstitialCount + 1;
                        MediaUtils.applovinInterstitialCount = applovinCount;
                        if (applovinEnabled == 1 && applovinEvery <= applovinCount && isReady) {
                            MediaUtils.applovinInterstitialCount = 0;
                            maxInterstitialAd.showAd();
                            maxInterstitialAd.setListener(new MaxInterstitialListener());
                        }
                    }
                    if (movieDetailsActivity.adsPreloader.getSettings().getApplovinBannerEnabled() == 1) {
                        MaxAdView maxAdView = new MaxAdView(movieDetailsActivity.adsPreloader.getSettings().getApplovinBannerId(), movieDetailsActivity);
                        movieDetailsActivity.binding.maxBannerContainer.addView(maxAdView);
                        maxAdView.loadAd();
                        maxAdView.setListener(new MaxBannerListener(movieDetailsActivity));
                        maxAdView.setRevenueListener(com.criteo.publisher.k0_2.r);
                    }
                } else {
                    // Premium users get these five ad views hidden; the containers for the other
                    // networks keep their layout state.
                    movieDetailsActivity.binding.facebookBannerContainer.setVisibility(GONE);
                    movieDetailsActivity.binding.bannerContainer.setVisibility(GONE);
                    movieDetailsActivity.binding.adContainer.setVisibility(GONE);
                    movieDetailsActivity.binding.nativeAdLayout.setVisibility(GONE);
                    movieDetailsActivity.binding.nativeAdContainer.setVisibility(GONE);
                }
                // Only a premium value of exactly 1 shows the badge; any other value hides it.
                if (media.getPremium() == 1) {
                    movieDetailsActivity.binding.premiumBadge.setVisibility(VISIBLE);
                } else {
                    movieDetailsActivity.binding.premiumBadge.setVisibility(GONE);
                }
                movieDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(movieDetailsActivity, media));
                MediaUtils.setupToolbar(movieDetailsActivity, movieDetailsActivity.binding.toolbar, movieDetailsActivity.binding.appBarLayout);
                // With downloads disabled the button only changes its icon; its click listener is
                // still attached below.
                if (movieDetailsActivity.adsPreloader.getSettings().getEnableDownload() == 0) {
                    movieDetailsActivity.binding.buttonDownload.setImageResource(R.drawable.ic_notavailable);
                }
                // The action listener's last argument is 0 for download, 1 for favorite and 2 for
                // play, and the toggle listener's is 0 for share and 1 for report, matching the
                // buttons they are attached to here.
                movieDetailsActivity.binding.buttonDownload.setOnClickListener(new ActionClickListener(movieDetailsActivity, media, 0));
                movieDetailsActivity.binding.buttonShare.setOnClickListener(new ToggleClickListener(movieDetailsActivity, media, 0));
                movieDetailsActivity.binding.buttonRate.setOnClickListener(new RatingClickListener(movieDetailsActivity, media));
                movieDetailsActivity.binding.buttonFavorite.setOnClickListener(new ActionClickListener(movieDetailsActivity, media, 1));
                movieDetailsActivity.binding.buttonReport.setOnClickListener(new ToggleClickListener(movieDetailsActivity, media, 1));
                // Online favorite status needs both the setting and a stored access token;
                // otherwise the local repository decides the icon at once, and the favorite field
                // is not set by this observer.
                if (movieDetailsActivity.adsPreloader.getSettings().getFavoriteOnline() == 1 && movieDetailsActivity.tokenManager.getToken().getAccessToken() != null) {
                    LoginViewModel loginViewModel = movieDetailsActivity.loginViewModel;
                    String favoriteMediaId = media.getId();
                    Observable favoriteSource = loginViewModel.authRepository.apiService.getFavoriteStatus(favoriteMediaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    LambdaObserver favoriteObserver = new LambdaObserver<>(new ValueSetter(loginViewModel.favoriteLiveData, 26), new ErrorHandler(loginViewModel, 3), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    favoriteSource.subscribe(favoriteObserver);
                    loginViewModel.compositeDisposable.add(favoriteObserver);
                    // Kind 5 sets both the favorite flag and the icon from the server's status.
                    movieDetailsActivity.loginViewModel.favoriteLiveData.observe(movieDetailsActivity, new MovieDetailsObserver(movieDetailsActivity, 5));
                } else if (movieDetailsActivity.mediaRepository.isFavorite(Integer.parseInt(media.getId()))) {
                    movieDetailsActivity.binding.buttonFavorite.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    movieDetailsActivity.binding.buttonFavorite.setImageResource(R.drawable.add_from_queue);
                }
                MediaRepository mediaRepository = movieDetailsActivity.mediaRepository;
                int idValue = Integer.parseInt(media.getId());
                // The downloaded button appears only when a local download row exists for this id.
                if (mediaRepository.downloadDao.hasDownload(idValue)) {
                    movieDetailsActivity.binding.buttonDownloaded.setVisibility(VISIBLE);
                    movieDetailsActivity.binding.buttonDownloaded.setOnClickListener(new ClickListener(movieDetailsActivity, 0));
                } else {
                    movieDetailsActivity.binding.buttonDownloaded.setVisibility(GONE);
                }
                movieDetailsActivity.binding.buttonPlay.setOnClickListener(new ActionClickListener(movieDetailsActivity, media, 2));
                // These last steps run only if nothing above threw, so the progress bar is hidden
                // and the content shown only after the whole screen was built.
                movieDetailsActivity.mediaLoaded = true;
                movieDetailsActivity.binding.progressBar.setVisibility(GONE);
                movieDetailsActivity.binding.scrollView.setVisibility(VISIBLE);
                movieDetailsActivity.binding.buttonPlay.setVisibility(VISIBLE);
                movieDetailsActivity.binding.contentLayout.setVisibility(VISIBLE);
                return;

            case 1:
                // Local resume from the repository; null means no saved position, and then the
                // whole resume area and its spinner are hidden.
                Resume resume = (Resume) obj;
                if (resume == null) {
                    movieDetailsActivity.binding.resumeProgressBar.setVisibility(GONE);
                    movieDetailsActivity.binding.textRemaining.setVisibility(GONE);
                    movieDetailsActivity.binding.resumeLayout.setVisibility(GONE);
                    movieDetailsActivity.binding.resumeLoading.setVisibility(GONE);
                } else {
                    movieDetailsActivity.binding.resumeLoading.setVisibility(GONE);
                    // Progress is filled in only when a position exists, the signed-in user has an
                    // id, and the stored user id and device id both match this user and device;
                    // any failed check resets the bar to 0.
                    if (resume.getPosition() == null || movieDetailsActivity.authManager.getUserInfo().getId() == null || movieDetailsActivity.authManager.getUserInfo().getId().intValue() != resume.getUserId()
                            || !resume.getDeviceId().equals(MediaUtils.getDeviceId(movieDetailsActivity))) {
                        movieDetailsActivity.binding.resumeProgressBar.setProgress(0);
                        movieDetailsActivity.binding.resumeProgressBar.setVisibility(GONE);
                    } else {
                        // Percentage watched: position 1800 of duration 5400 gives 33.33, cast
                        // down to 33, and the remaining 3600 goes to formatDuration. A zero
                        // duration makes the double division yield infinity or NaN, which the int
                        // cast turns into Integer.MAX_VALUE or 0, instead of throwing.
                        double progress = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
                        movieDetailsActivity.binding.textResumeTitle.setText(movieDetailsActivity.media.getTitle());
                        movieDetailsActivity.binding.textRemaining.setText(MediaUtils.formatDuration(resume.getDuration() - resume.getPosition(), true));
                        movieDetailsActivity.binding.resumeProgressBar.setProgress((int) progress);
                    }
                    // This visibility check makes the same comparisons. Because it runs after the
                    // block above, its choice decides whether the progress bar is shown.
                    if (resume.getPosition() == null || movieDetailsActivity.authManager.getUserInfo().getId() == null
                            || movieDetailsActivity.authManager.getUserInfo().getId().intValue() != resume.getUserId()
                            || !resume.getDeviceId().equals(MediaUtils.getDeviceId(movieDetailsActivity))) {
                        movieDetailsActivity.binding.resumeProgressBar.setVisibility(GONE);
                        movieDetailsActivity.binding.textRemaining.setVisibility(GONE);
                        movieDetailsActivity.binding.resumeLayout.setVisibility(GONE);
                    } else {
                        movieDetailsActivity.binding.resumeProgressBar.setVisibility(VISIBLE);
                        movieDetailsActivity.binding.textRemaining.setVisibility(VISIBLE);
                        movieDetailsActivity.binding.resumeLayout.setVisibility(VISIBLE);
                    }
                }
                return;
            case 2:
                Resume remoteResume = (Resume) obj;
                // Server resume goes through the same checks as kind 1, with a null result folded
                // into the first condition; the loading spinner is hidden on both paths.
                if (remoteResume == null || remoteResume.getPosition() == null || movieDetailsActivity.authManager.getUserInfo().getId() == null
                        || movieDetailsActivity.authManager.getUserInfo().getId().intValue() != remoteResume.getUserId()
                        || !remoteResume.getDeviceId().equals(MediaUtils.getDeviceId(movieDetailsActivity))) {
                    movieDetailsActivity.binding.resumeProgressBar.setProgress(0);
                    movieDetailsActivity.binding.resumeProgressBar.setVisibility(GONE);
                    movieDetailsActivity.binding.resumeLoading.setVisibility(GONE);
                } else {
                    movieDetailsActivity.binding.resumeLoading.setVisibility(GONE);
                    // Same percentage as kind 1: position 600 of duration 1200 gives 50.
                    double progress = remoteResume.getPosition().intValue() * 100.0 / remoteResume.getDuration().intValue();
                    movieDetailsActivity.binding.textResumeTitle.setText(movieDetailsActivity.media.getTitle());
                    movieDetailsActivity.binding.textRemaining.setText(MediaUtils.formatDuration(remoteResume.getDuration() - remoteResume.getPosition(), true));
                    movieDetailsActivity.binding.resumeProgressBar.setProgress((int) progress);
                }
                // As in branch 1, visibility makes the same comparisons, and it overrides the
                // progress block above.
                if (remoteResume == null || remoteResume.getPosition() == null || movieDetailsActivity.authManager.getUserInfo().getId() == null
                        || movieDetailsActivity.authManager.getUserInfo().getId().intValue() != remoteResume.getUserId()
                        || !remoteResume.getDeviceId().equals(MediaUtils.getDeviceId(movieDetailsActivity))) {
                    movieDetailsActivity.binding.resumeProgressBar.setVisibility(GONE);
                    movieDetailsActivity.binding.textRemaining.setVisibility(GONE);
                    movieDetailsActivity.binding.resumeLayout.setVisibility(GONE);
                } else {
                    movieDetailsActivity.binding.resumeProgressBar.setVisibility(VISIBLE);
                    movieDetailsActivity.binding.textRemaining.setVisibility(VISIBLE);
                    movieDetailsActivity.binding.resumeLayout.setVisibility(VISIBLE);
                }
                return;
            case 3:
                HistoryEntry historyEntry = (HistoryEntry) obj;
                movieDetailsActivity.mediaListAdapter = new MediaListAdapter();
                MediaListAdapter mediaListAdapter = movieDetailsActivity.mediaListAdapter;
                // A new adapter is built for every update rather than refreshed, so each related
                // result fully replaces the previous list.
                mediaListAdapter.items = historyEntry.getItems();
                mediaListAdapter.context = movieDetailsActivity;
                mediaListAdapter.notifyDataSetChanged();
                // Close the app while the stored value is still the default one.
                if (movieDetailsActivity.preferences.getString(LicenseKeys.key(), LicenseKeys.defaultValue()).equals(LicenseKeys.defaultValue())) {
                    movieDetailsActivity.finishAffinity();
                }
                movieDetailsActivity.binding.recyclerRelated.setAdapter(movieDetailsActivity.mediaListAdapter);
                movieDetailsActivity.binding.recyclerRelated.setHasFixedSize(true);
                movieDetailsActivity.binding.recyclerRelated.setNestedScrollingEnabled(false);
                // Horizontal, matching the cast list.
                movieDetailsActivity.binding.recyclerRelated.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                movieDetailsActivity.binding.recyclerRelated.addItemDecoration(new SpacingItemDecoration(1, MediaUtils.dpToPx(movieDetailsActivity, 0), true));
                // An empty result shows the empty-state view; the list itself stays visible in
                // both cases.
                if (movieDetailsActivity.mediaListAdapter.getItemCount() == 0) {
                    movieDetailsActivity.binding.relatedEmpty.setVisibility(VISIBLE);
                    return;
                } else {
                    movieDetailsActivity.binding.relatedEmpty.setVisibility(GONE);
                    return;
                }
            case 4:
                CreditsResponse creditsResponse = (CreditsResponse) obj;
                // Reuses the internalCast flag stored by kind 0, which is false on this path
                // because credits are requested only in kind 0's non-internal branch.
                EpisodeAdapter creditsAdapter = new EpisodeAdapter(movieDetailsActivity.adsPreloader, movieDetailsActivity, movieDetailsActivity.internalCast);
                movieDetailsActivity.episodeAdapter = creditsAdapter;
                creditsAdapter.casts = creditsResponse.getCast();
                creditsAdapter.notifyDataSetChanged();
                movieDetailsActivity.binding.recyclerCast.setAdapter(creditsAdapter);
                movieDetailsActivity.binding.recyclerCast.setHasFixedSize(true);
                movieDetailsActivity.binding.recyclerCast.setNestedScrollingEnabled(false);
                movieDetailsActivity.binding.recyclerCast.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                movieDetailsActivity.binding.recyclerCast.addItemDecoration(new SpacingItemDecoration(1, MediaUtils.dpToPx(movieDetailsActivity, 0), true));
                return;
            default:
                // Only a status of exactly 1 counts as favorite; any other value marks the media
                // as not favorite and shows the add icon.
                FavoriteResponse favoriteResponse = (FavoriteResponse) obj;
                if (favoriteResponse.getStatus() == 1) {
                    movieDetailsActivity.favorite = true;
                    movieDetailsActivity.binding.buttonFavorite.setImageResource(R.drawable.ic_in_favorite);
                    return;
                } else {
                    movieDetailsActivity.favorite = false;
                    movieDetailsActivity.binding.buttonFavorite.setImageResource(R.drawable.add_from_queue);
                    return;
                }
        }
    }
}

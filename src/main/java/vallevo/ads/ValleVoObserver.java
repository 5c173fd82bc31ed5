/*
 * A single LiveData observer for the series detail screen, where kind picks the data handled: 0
 * fills the screen from a Media object, 1 shows related series, 2 shows online favourite status,
 * and any other value shows cast credits. The kind 0 branch binds text and images, starts the
 * related, cast and favourite requests, and registers new observers of kinds 1, 3 and 2 on their
 * LiveData. For users whose premium flag is not 1, it loads or shows each ad network enabled in
 * settings; for the rest it hides the ad containers. All branches read and write shared fields on
 * the activity.
 */
package vallevo.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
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
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;
import com.thaidramapro.ui.vallevo.BackButtonListener;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.viewmodels.LoginViewModel;
import com.thaidramapro.ui.viewmodels.SerieDetailViewModel;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import ads.NoOpAdErrorListener;
import app.listeners.MediaListAdapter;
import ads.AdClickHandler;
import ads.AdLoadedListener;
import ads.ScreenUpdateObserver;
import ads.SeriesAdOpenedTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import license.LicenseKeys;
import credits.CreditsResponse;
import io.reactivex.disposables.CompositeDisposable;
import adapters.EpisodeAdapter;
import favorites.FavoriteResponse;
import io.reactivex.internal.functions.Functions;
import history.HistoryEntry;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import repository.MediaRepository;
import consumers.ValueSetter;
import consumers.ErrorHandler;
import io.reactivex.schedulers.Schedulers;
import scroll.DetailsScrollListener;
import vallevo.OverlayDismissListener;
import utils.MediaUtils;
import utils.SpacingItemDecoration;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

public final class ValleVoObserver 
implements androidx.lifecycle.Observer
{

	/**
	 * Selects the branch in onChanged. The value must match the type emitted by the observed
	 * LiveData, or the cast there throws ClassCastException.
	 */
	public final int kind;

	public final ValleVoActivity activity;

    
    @Override
    public final void onChanged(Object obj)
    {
        switch(kind) {
            case 0:
                Media media = (Media)obj;
                // The item's premium flag is stored on the activity, where other handlers can read
                // it.
                activity.premium = media.getPremium();
                String posterUrl = media.getPosterPath();
                MediaUtils.loadImage(activity, activity.binding.imagePoster, posterUrl);
                String title = media.getName();
                activity.binding.textTitle.setText(title);
                // The season count and spinner are filled only when the list is non-null and has
                // at least one season; otherwise they keep their earlier content.
                if(media.getSeasons() != null && !media.getSeasons().isEmpty())
                {
                    // For example, three seasons give the text "Seasons: 3".
                    activity.binding.textSeasons.setText((new StringBuilder()).append("Seasons: ").append(media.getSeasons().size()).toString());
                    activity.binding.seasonsSpinner.setItem(media.getSeasons());
                    activity.binding.seasonsSpinner.setSelection(0);
                    activity.binding.seasonsSpinner.setOnItemSelectedListener(new SeasonSelectListener(activity, media));
                }
                // The flag is set before checkAllDataLoaded is called, so the check already sees
                // the series data as present.
                activity.mediaLoaded = true;
                activity.checkAllDataLoaded();
                // A first-air date that fails to parse only logs its stack trace, and the rest of
                // the screen is still filled.
                try
                {
                    activity.showReleaseDate(media.getFirstAirDate());
                }
                catch(ParseException e)
                {
                    e.printStackTrace();
                }
                String overview = media.getOverview();
                activity.binding.textOverview.setText(overview);
                List genres = media.getGenres();
                String genre;
                // Each pass overwrites the genre label, so it ends with the last genre's name: for
                // genres Drama and Romance it shows Romance. An empty list leaves the label
                // untouched, and the list must not be null.
                for(Iterator iterator = genres.iterator(); iterator.hasNext(); activity.binding.textGenre.setText(genre))
                    genre = ((Genre)iterator.next()).getName();

                Genre genre1;
                // mediaGenre follows the same pattern: it ends as the last genre's name and stays
                // unchanged when there are no genres.
                for(Iterator iterator1 = genres.iterator(); iterator1.hasNext(); activity.mediaGenre = genre1.getName())
                    genre1 = (Genre)iterator1.next();

                activity.binding.backButton.setOnClickListener(new BackButtonListener(activity));
                float rating = media.getVoteAverage();
                ValleVoActivity valleVoActivity = activity;
                valleVoActivity.binding.textRating.setText(String.valueOf(rating));
                // The bar gets half the average, so a vote average of 8.0 shows "8.0" as text and
                // 4.0 on the bar.
                valleVoActivity.binding.ratingBar.setRating(rating / 2.0F);
                // Views arrive as a string and must parse as an int; a non-numeric value throws
                // NumberFormatException and stops the rest of this branch.
                activity.binding.textViews.setText((new StringBuilder()).append(activity.getString(R.string.views)).append(MediaUtils.formatViews(Integer.valueOf(Integer.parseInt(media.getViews())))).toString());
                // The id must also be numeric. It keys the related request here and the favourite
                // and history lookups further down.
                int mediaId = Integer.parseInt(media.getId());
                final SerieDetailViewModel viewModel = activity.serieDetailViewModel;
                CompositeDisposable disposables = viewModel.compositeDisposable;
                MediaRepository repo = viewModel.mediaRepository;
                final String jwToken = viewModel.tokenManager.getToken().accessToken;
                // The request runs on the io scheduler and delivers on the main thread. cache()
                // lets any later subscriber reuse the one result instead of requesting again.
                Observable historyRequest = repo.apiService.getRelatedSeries(mediaId, jwToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                final androidx.lifecycle.MutableLiveData historyData = viewModel.historyData;
                // The success consumer writes the result into historyData and ErrorHandler takes
                // failures. Adding the observer to the view model's CompositeDisposable lets it be
                // disposed together with the model.
                LambdaObserver historyObserver = new LambdaObserver(new ValueSetter(historyData, 26), new ErrorHandler(viewModel, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                historyRequest.subscribe(historyObserver);
                disposables.add(historyObserver);
                // Registered with the activity as lifecycle owner, so delivery follows the
                // activity's lifecycle. The kind 1 branch then builds the related list from the
                // value.
                activity.serieDetailViewModel.historyData.observe(activity, new ValleVoObserver(activity,1));
                // Cast comes from the credits API only when settings name "IMDB". Any other value,
                // including null, uses the cast embedded in the Media.
                if("IMDB".equals(activity.settingsManager.getSettings().getDefaultCastOption()))
                {
                    // Without a TMDB id, no cast request is made here and no cast adapter is
                    // attached on this path.
                    if(media.getTmdbId() != null)
                    {
                        activity.internalCast = false;
                        activity.episodeAdapter = new EpisodeAdapter(activity.settingsManager, activity, false);
                        final SerieDetailViewModel castViewModel = activity.serieDetailViewModel;
                        int castId = Integer.parseInt(media.getTmdbId());
                        CompositeDisposable castDisposables = castViewModel.compositeDisposable;
                        MediaRepository castRepo = castViewModel.mediaRepository;
                        // Credits are fetched with the TMDB id and the API key from settings,
                        // threaded and cached like the related request.
                        Observable castRequest = castRepo.imdbApi.getSerieCredits(castId, castRepo.settingsManager.getSettings().getTmdbApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                        LambdaObserver castObserver = new LambdaObserver(new ValueSetter(castViewModel.castData, 27), new ErrorHandler(castViewModel, 2), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        castRequest.subscribe(castObserver);
                        castDisposables.add(castObserver);
                        // The kind 3 observer falls into the default branch, which rebuilds the
                        // cast adapter when credits arrive.
                        activity.serieDetailViewModel.castData.observe(activity, new ValleVoObserver(activity, 3));
                    }
                } else
                {
                    // internalCast records which cast source is in use. The default branch passes
                    // it to the EpisodeAdapter it rebuilds.
                    activity.internalCast = true;
                    activity.episodeAdapter = new EpisodeAdapter(activity.settingsManager, activity, true);
                    activity.episodeAdapter.casts = media.getCast();
                    activity.episodeAdapter.notifyDataSetChanged();
                    activity.binding.recyclerViewCast.setAdapter(activity.episodeAdapter);
                    activity.binding.recyclerViewCast.setHasFixedSize(true);
                    activity.binding.recyclerViewCast.setNestedScrollingEnabled(false);
                    // With no reversal the horizontal list runs left to right.
                    activity.binding.recyclerViewCast.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // A spacing of 0 dp gives 0 px between cast items.
                    activity.binding.recyclerViewCast.addItemDecoration(new SpacingItemDecoration(1, MediaUtils.dpToPx(activity, 0), true));
                }
                // Interstitials load only when all three hold: the user's premium flag is not 1,
                // interstitials are enabled, and a unit id is set.
                if(activity.authManager.getUserInfo().getPremium().intValue() != 1 && activity.settingsManager.getSettings().getInterstitialEnabled() == 1 && activity.settingsManager.getSettings().getInterstitialUnitId() != null)
                    MediaUtils.loadInterstitial(activity, activity.settingsManager.getSettings().getInterstitialEnabled(), activity.settingsManager.getSettings().getInterstitialType(), activity.settingsManager.getSettings().getInterstitialUnitId());
                // Only the premium flag is checked here. The rewarded enabled flag is passed on to
                // loadRewarded rather than tested.
                if(activity.authManager.getUserInfo().getPremium().intValue() != 1)
                    MediaUtils.loadRewarded(activity, activity.settingsManager.getSettings().getRewardedEnabled(), activity.settingsManager.getSettings().getRewardedType(), activity.settingsManager.getSettings().getRewardedUnitId());
                // Every network below shares this premium check. Users with premium 1 reach the
                // else branch, which hides the banner and native containers.
                if(activity.authManager.getUserInfo().getPremium().intValue() != 1)
                {
                    // The AdMob banner needs both a unit id and the enabled flag.
                    if(activity.settingsManager.getSettings().getAdmobBannerUnitId() != null && activity.settingsManager.getSettings().getAdmobBannerEnabled() == 1)
                        MediaUtils.loadAdmobBanner(activity, activity.binding.admobBannerContainer, activity.settingsManager.getSettings().getAdmobBannerUnitId());
                    if(activity.settingsManager.getSettings().getFacebookBannerEnabled() == 1)
                    {
                        BannerAdListener bannerListener = new BannerAdListener(activity);
                        // The Facebook banner is kept on the activity and added to its container
                        // before loading, so it is in place when the ad arrives.
                        activity.facebookBanner = new AdView(activity, activity.settingsManager.getSettings().getFacebookBannerUnitId(), AdSize.BANNER_HEIGHT_50);
                        activity.binding.facebookBannerContainer.addView(activity.facebookBanner);
                        activity.facebookBanner.loadAd(activity.facebookBanner.buildLoadAdConfig().withAdListener(bannerListener).build());
                    } else
                    {
                        // A disabled network takes no space.
                        activity.binding.facebookBannerContainer.setVisibility(View.GONE);
                    }
                    if(activity.settingsManager.getSettings().getAppodealBannerEnabled() == 1)
                    {
                        // The banner view id is set before show, so the show call that follows can
                        // use it.
                        Appodeal.setBannerViewId(R.id.appodealBannerView);
                        Appodeal.show(activity, 64);
                    }
                    if(activity.settingsManager.getSettings().getAppodealInterstitialEnabled() == 1)
                        Appodeal.show(activity, 3);
                    // The StartApp banner view is in the layout already; only its visibility is
                    // switched here.
                    if(activity.settingsManager.getSettings().getStartappBannerEnabled() == 1)
                    {
                        activity.binding.startAppBanner.setVisibility(View.VISIBLE);
                    } else
                    {
                        activity.binding.startAppBanner.setVisibility(View.GONE);
                    }
                    if(activity.settingsManager.getSettings().getStartappInterstitialEnabled() == 1)
                        StartAppAd.showAd(activity);
                    // The enabled flag, the frequency setting and the current readiness are all
                    // passed on, so the decision whether to show is made inside MediaUtils.
                    MediaUtils.showUnityInterstitial(activity, activity.settingsManager.getSettings().getUnityInterstitialEnabled(), activity.settingsManager.getSettings().getUnityInterstitialEvery(), UnityAdsImplementation.isReady(), activity.settingsManager);
                    if(activity.settingsManager.getSettings().getUnityBannerEnabled() == 1)
                    {
                        // The Unity banner is 320 by 50 dp, and its listener is attached before
                        // load is called.
                        activity.unityBanner = new BannerView(activity, activity.settingsManager.getSettings().getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
                        activity.unityBanner.setListener(new UnityBannerListener(activity));

                        activity.binding.unityBannerContainer.addView(activity.unityBanner);
                        activity.unityBanner.load();
                    }
                    // Native ads need both the flag and a unit id. Otherwise both native
                    // containers are hidden.
                    if(activity.settingsManager.getSettings().getFacebookNativeEnabled() == 1 && activity.settingsManager.getSettings().getFacebookNativeUnitId() != null)
                    {
                        activity.nativeAd = new NativeAd(activity, activity.settingsManager.getSettings().getFacebookNativeUnitId());
                        activity.nativeAd.loadAd(activity.nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener2(activity)).build());
                    } else
                    {
                        activity.binding.nativeAdContainer.setVisibility(View.GONE);
                        activity.binding.nativeAdLayout.setVisibility(View.GONE);
                    }
                    if(activity.settingsManager.getSettings().getAdmobNativeEnabled() == 1)
                    {
                        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, activity.settingsManager.getSettings().getAdmobNativeUnitId());
                        // The loaded native ad is delivered to OverlayDismissListener with kind 2.
                        adLoaderBuilder.forNativeAd(new OverlayDismissListener(activity, 2));
                        VideoOptions videoOptions = (new VideoOptions.Builder()).build();
                        NativeAdOptions nativeAdOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
                        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
                        // Default video options are used, and AdLoaderListener receives the load
                        // events.
                        adLoaderBuilder.withAdListener(new AdLoaderListener(activity)).build().loadAd((new AdRequest.Builder()).build());
                    }
                    if(activity.settingsManager.getSettings().getIronSourceBannerEnabled() == 1)
                    {
                        activity.ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
                        // Index 0 puts the banner first in the container.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        activity.binding.ironSourceBannerContainer.addView(activity.ironSourceBanner, 0, layoutParams);
                        activity.ironSourceBanner.setBannerListener(new IronSourceBannerListener(activity));
                        IronSource.loadBanner(activity.ironSourceBanner, activity.settingsManager.getSettings().getIronSourceBannerPlacement());
                    }
                    if(activity.settingsManager.getSettings().getIronSourceInterstitialEnabled() == 1)
                    {
                        // The interstitial load is requested, and IronSourceInterstitialListener
                        // shows the ad once it reports ready.
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new IronSourceInterstitialListener(activity));
                    }
                    // A non-null Appnext placement id on its own turns on both the Appnext banner
                    // and the Appnext interstitial; there is no separate enabled flag for either.
                    if(activity.settingsManager.getSettings().getAppnextPlacementId() != null)
                    {
                            BaseBannerView appnextBanner = activity.binding.appnextBannerView;
                            appnextBanner.setPlacementId(activity.settingsManager.getSettings().getAppnextPlacementId());
                            appnextBanner.setBannerSize(BannerSize.BANNER);
                            activity.binding.appnextBannerView.loadAd(new BannerAdRequest());
                    }
                    if(activity.settingsManager.getSettings().getAppnextPlacementId() != null)
                    {
                        Interstitial interstitial = new Interstitial(activity, activity.settingsManager.getSettings().getAppnextPlacementId());
                        interstitial.loadAd();
                        // showAd is called straight after loadAd, and the callbacks are set only
                        // after both calls.
                        interstitial.showAd();
                        interstitial.setOnAdLoadedCallback(AdLoadedListener.INSTANCE);
                        interstitial.setOnAdOpenedCallback(SeriesAdOpenedTracker.INSTANCE);
                        interstitial.setOnAdClickedCallback(AdClickHandler.INSTANCE);
                        interstitial.setOnAdClosedCallback(AppnextAdClosedListener.INSTANCE);
                        interstitial.setOnAdErrorCallback(NoOpAdErrorListener.INSTANCE);
                    }
                    // The banner view is created and added only when the call in the condition,
                    // given the placement and config, returns true. Play errors from it reach
                    // AdErrorToastListener as toasts.
                    if(activity.settingsManager.getSettings().getVungleBannerEnabled() == 1)
                    {
                        com.vungle.warren.i_2 bannerConfig = new com.vungle.warren.i_2();
                        bannerConfig.b(AdConfig.AdSize.BANNER);
                        if(com.vungle.warren.j_2.a(activity.settingsManager.getSettings().getVungleBannerPlacement(), bannerConfig.a()))
                        {
                            AdErrorToastListener errorListener = new AdErrorToastListener(activity);
                            com.vungle.warren.r_2 vungleBanner = com.vungle.warren.j_2.c(activity.settingsManager.getSettings().getVungleBannerPlacement(), bannerConfig, errorListener);
                            activity.binding.vungleBannerContainer.addView(vungleBanner);
                        }
                    }
                    if(activity.settingsManager.getSettings().getVungleInterstitialEnabled() == 1)
                    {
                        VungleLoadListener loadListener = new VungleLoadListener(activity);
                        // playAd follows loadAd immediately with SilentAdListener, so any play
                        // error stays silent.
                        Vungle.loadAd(activity.settingsManager.getSettings().getVungleInterstitialPlacement(), loadListener);
                        AdConfig adConfig = new AdConfig();
                        Vungle.playAd(activity.settingsManager.getSettings().getVungleInterstitialPlacement(), adConfig, new SilentAdListener(activity));
                    }
                    // With AppLovin enabled, the activity's MAX interstitial is shown only if it
                    // is already ready, while a new MAX banner is created and loaded each time
                    // this branch runs.
                    if(activity.settingsManager.getSettings().getApplovinEnabled() == 1 && activity.maxInterstitialAd.isReady())
                        activity.maxInterstitialAd.showAd();
                    if(activity.settingsManager.getSettings().getApplovinEnabled() == 1)
                    {
                        MaxAdView maxAdView = new MaxAdView(activity.settingsManager.getSettings().getApplovinBannerUnitId(), activity);
                        activity.binding.maxBannerContainer.addView(maxAdView);
                        maxAdView.loadAd();
                        maxAdView.setListener(new MaxBannerListener(activity));
                        maxAdView.setRevenueListener(com.criteo.publisher.k0_2.r);
                    }
                    
                } else
                {
                    // Premium users get the Facebook, AdMob, banner, ads and native containers
                    // hidden. Other ad containers keep their layout state.
                    activity.binding.facebookBannerContainer.setVisibility(View.GONE);
                    activity.binding.admobBannerContainer.setVisibility(View.GONE);
                    activity.binding.bannerLayout.setVisibility(View.GONE);
                    activity.binding.adsLayout.setVisibility(View.GONE);
                    activity.binding.nativeAdContainer.setVisibility(View.GONE);
                    activity.binding.nativeAdLayout.setVisibility(View.GONE);
                }
                // The scroll listener is given the Media, so it can react to the detail view's
                // scrolling with this item's data.
                activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new DetailsScrollListener(activity, media));
                MediaUtils.setupToolbar(activity, activity.binding.toolbar, activity.binding.appBarLayout);
                // The last argument picks the action: 0 for play and favourite, 1 for share and
                // trailer.
                activity.binding.playButton.setOnClickListener(new MediaActionListener(activity, media,0));
                activity.binding.favoriteButton.setOnClickListener(new MediaButtonListener(activity, media,0));
                // Favourite status comes from the server when online favourites are on and an
                // access token exists; otherwise it comes from the local repository.
                if(activity.settingsManager.getSettings().getFavoriteOnline() == 1 && activity.tokenManager.getToken().getAccessToken() != null)
                {
                    final LoginViewModel loginViewModel = activity.loginViewModel;
                    String id = media.getId();
                    CompositeDisposable favoriteDisposables = loginViewModel.compositeDisposable;
                    Observable favoriteRequest = loginViewModel.authRepository.requestApi.isSerieFavoriteOnline(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    LambdaObserver favoriteObserver = new LambdaObserver(new ValueSetter(loginViewModel.favoriteData, 29), new ErrorHandler(loginViewModel, 6), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    favoriteRequest.subscribe(favoriteObserver);
                    favoriteDisposables.add(favoriteObserver);
                    // The kind 2 observer sets the favourite flag and icon from the server answer.
                    activity.loginViewModel.favoriteData.observe(activity, new ValleVoObserver(activity, 2));
                } else
                {
                    // The local lookup sets only the icon, not mediaFavorite.
                    if(activity.mediaRepository.isMediaFavorite(Integer.parseInt(media.getId())))
                    {
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    } else
                    {
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    }
                }
                MediaRepository mediarepository4 = activity.mediaRepository;
                int k = Integer.parseInt(media.getId());
                // The history item is looked up by id with "1" as its second key, and
                // ScreenUpdateObserver receives every value that is emitted.
                mediarepository4.historyDao.getHistoryItem(k, "1").observe(activity, new ScreenUpdateObserver(activity,media));
                activity.binding.shareButton.setOnClickListener(new MediaButtonListener(activity, media,1));
                activity.binding.trailerButton.setOnClickListener(new MediaActionListener(activity, media,1));
                break;

            case 1:
                // The value is expected to be a HistoryEntry whose items become the related list.
                HistoryEntry related = (HistoryEntry)obj;
                MediaListAdapter relatedAdapter = new MediaListAdapter();
                relatedAdapter.context = activity;
                relatedAdapter.items = related.getItems();
                relatedAdapter.notifyDataSetChanged();
                // When validated is false, finishAffinity closes this activity and the activities
                // below it in the same task. The adapter setup below still runs in this call.
                if(!activity.validated)
                    activity.finishAffinity();

                activity.binding.recyclerViewRelated.setAdapter(relatedAdapter);
                activity.binding.recyclerViewRelated.setHasFixedSize(true);
                activity.binding.recyclerViewRelated.setNestedScrollingEnabled(false);
                activity.binding.recyclerViewRelated.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.binding.recyclerViewRelated.addItemDecoration(new SpacingItemDecoration(1, MediaUtils.dpToPx(activity, 0), true));
                // The same close happens when the stored value under LicenseKeys.key() equals its
                // default. That includes an absent entry, since getString returns the default in
                // that case.
                if(activity.sharedPreferences.getString(LicenseKeys.key(), LicenseKeys.defaultValue()).equals(LicenseKeys.defaultValue()))
                    activity.finishAffinity();

                // An empty related list shows the no-results view; any items hide it.
                if(relatedAdapter.getItemCount() == 0)
                {
                    activity.binding.noResults.setVisibility(View.VISIBLE);
                } else
                {
                    activity.binding.noResults.setVisibility(View.GONE);
                }
                break;

            case 2:
                FavoriteResponse favoriteResponse = (FavoriteResponse)obj;
                // Only status 1 counts as a favourite. Any other status sets mediaFavorite to
                // false and shows the add icon.
                if(favoriteResponse.getStatus() == 1)
                {
                    activity.mediaFavorite = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else
                {
                    activity.mediaFavorite = false;
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                break;

            // Any kind other than 0, 1 or 2 lands here. The class registers this branch with kind
            // 3 for castData.
            default:
                CreditsResponse creditsResponse = (CreditsResponse)obj;
                // The adapter uses the internalCast value set by kind 0, which is false on the
                // path that requests credits.
                activity.episodeAdapter = new EpisodeAdapter(activity.settingsManager, activity, activity.internalCast);
                activity.episodeAdapter.casts = creditsResponse.getCast();
                activity.episodeAdapter.notifyDataSetChanged();
                activity.binding.recyclerViewCast.setAdapter(activity.episodeAdapter);
                activity.binding.recyclerViewCast.setHasFixedSize(true);
                activity.binding.recyclerViewCast.setNestedScrollingEnabled(false);
                activity.binding.recyclerViewCast.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.binding.recyclerViewCast.addItemDecoration(new SpacingItemDecoration(1, MediaUtils.dpToPx(activity, 0), true));
                break;
        }
    }

    /**
     * The kind argument selects the branch in onChanged. Calls in this class pass 1, 2 and 3 for
     * the observers they register.
     */
    public ValleVoObserver(ValleVoActivity valleVoActivity, int i)
    {
        kind = i;
        activity = valleVoActivity;
    }
}

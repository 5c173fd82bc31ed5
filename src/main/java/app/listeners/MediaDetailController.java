/*
 * Binds a list of Featured items to cards and wires each card's trailer, play, watchlist and
 * whole-card taps to listeners chosen by the item's type. ActionHandler, the per-card holder, is
 * the hub those listeners call back into. It lists servers in a dialog, resolves links through
 * SourcePicker subclasses, plays in the app or on a Cast device, opens embeds and player sheets,
 * and shows rewarded ads whose reward runs the requested play method. The adapter shares one
 * context, settings loader, token store and repository with every card, and holds the last
 * countdown and download dialog started from any card.
 */
package app.listeners;

import ads.DetailsAdapter;
import app.dispatch.DispatchAction;
import app.ui.listeners.ActionClickListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.thaidramapro.data.model.settings.Settings;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import utils.AdUtils;
import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.data.model.featureds.Featured;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import ads.AdsPreloader;
import ads.StreamOptionClickListener;
import app.injection.AppComponent;
import auth.TokenStore;
import dialog.DownloadDialog;
import dialog.SourcePicker;
import dialog.StreamSheet;
import gd.WatchlistRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.MediaFactory;
import repository.MediaRepository;
import servers.EpisodeInfo;
import servers.ServerGroup;
import utils.MediaUtils;

/**
 * The home screen's featured row. Each card's buttons start the featured actions that fit the
 * item's type; the listeners reach the app's services through the fields here.
 */
public class MediaDetailController extends RecyclerView.Adapter<MediaDetailController.ActionHandler> {
    /**
     * Set from outside and may stay null, which getItemCount reports as zero cards. Replacing it
     * needs an adapter notify call before the cards redraw.
     */
    public List<Featured> items;
    public final BaseActivity activity;
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Each aliased group here refers to one object from AppComponent: the three settings names,
     * the four token-store names and the four repository names. Any name therefore sees the same
     * state.
     */
    public final AdsPreloader settings;
    public final AdsPreloader settingsManager;
    public final AdsPreloader prefs;
    public final TokenStore authManager;
    public final TokenStore userSession;
    public final TokenStore appContext;
    public final TokenStore connectivity;
    public final MediaRepository mediaRepository;
    public final MediaRepository localRepository;
    public final MediaRepository favoritesRepository;
    public final MediaRepository seriesRepository;
    public final WatchlistRepository watchlistRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * A second name for the same CompositeDisposable, not a separate container.
     */
    public final CompositeDisposable disposables = compositeDisposable;
    public boolean isQueue;
    public boolean inWatchlist;
    public boolean favorite;
    public boolean isFavorite;
    public Series currentSeries;
    public Animes currentAnimes;
    public final Dialog loader;
    /**
     * Set by whoever starts a CountDownTimerTask; that task resets it to null in onFinish.
     */
    public CountDownTimer countDownTimer;
    public String genreName;
    public String sourceId;
    public Object detail;
    /**
     * Replaced each time playDirect runs on any card, so only the latest download dialog is kept.
     */
    public DownloadDialog downloadDialog;
    public MediaFactory mediaInfo;
    public MediaFactory mediaKey;
    public MaxRewardedAd rewardedAd;

    /**
     * Every shared service is pulled from AppComponent.get() once, and the activity doubles as the
     * context.
     */
    public MediaDetailController(BaseActivity activity) {
        AppComponent app = AppComponent.get();
        this.activity = activity;
        this.context = activity;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.settings = this.settingsManager = this.prefs = app.settingsManager();
        this.authManager = this.userSession = this.appContext = this.connectivity = app.tokenStore();
        this.mediaRepository = this.localRepository = this.favoritesRepository = this.seriesRepository = app.mediaRepository();
        this.watchlistRepository = app.watchlistRepository();
        this.loader = new Dialog(activity);
    }

    @NonNull
    @Override
    public ActionHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView requires of a holder's view.
        return new ActionHandler(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionHandler holder, int position) {
        // The position is always below getItemCount, so items is non-null whenever this runs.
        Featured featured = items.get(position);
        holder.title.setText(featured.getTitle());
        MediaUtils.loadImage(context, holder.image, featured.getImage());
        // Reset on every bind because holders are recycled; otherwise a reused card would show the
        // previous item's icon.
        holder.watchlistIcon.setImageResource(R.drawable.add_from_queue);
        // Online favourites: the card's icon shows the server's status of a movie or a serie.
        if (settings.getSettings().getFavoriteOnline() == 1 && authManager.session().getAccessToken() != null) {
            // Lookups need favourite-online mode set to 1 and a stored access token. The id is
            // sent as a string, and types other than movie and serie get no lookup.
            String id = String.valueOf(featured.getId());
            if ("movie".equals(featured.getType())) {
                // The request runs on the IO scheduler and the result is delivered on the main
                // thread, where the card's views may be touched.
                mediaRepository.apiService.getFavoriteStatus(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteStatusObserver(holder));
            } else if ("serie".equals(featured.getType())) {
                mediaRepository.apiService.isSerieFavoriteOnline(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteStateObserver(holder));
            }
        }
        // String.valueOf turns a null type into the text null, which falls to the default case
        // instead of throwing inside the switch.
        switch (String.valueOf(featured.getType())) {
            case "movie":
                // Argument order is trailer, play, watchlist, whole card, and the integer picks
                // the listener's mode. For example, a movie's trailer and play buttons get
                // FeaturedActionListener modes 0 and 1.
                holder.setActions(new FeaturedActionListener(holder, featured, 0), new FeaturedActionListener(holder, featured, 1),
                        new FeaturedWatchlistListener(holder, featured, 0), new FeaturedWatchlistListener(holder, featured, 1));
                break;
            case "serie":
                holder.setActions(new FeaturedWatchlistListener(holder, featured, 3), new FeaturedActionListener(holder, featured, 2),
                        new FeaturedWatchlistListener(holder, featured, 2), new FeaturedActionListener(holder, featured, 3));
                break;
            case "anime":
                holder.setActions(new FeaturedActionListener(holder, featured, 6), new FeaturedActionListener(holder, featured, 5),
                        new FeaturedWatchlistListener(holder, featured, 6), new FeaturedWatchlistListener(holder, featured, 7));
                break;
            case "streaming":
                // Streaming and unknown types pass a null watchlist listener, which hides the icon
                // in setActions.
                holder.setActions(new FeaturedWatchlistListener(holder, featured, 4), new FeaturedWatchlistListener(holder, featured, 5),
                        null, new FeaturedActionListener(holder, featured, 4));
                break;
            default:
                holder.setActions(new FeaturedWatchlistListener(holder, featured, 4), new FeaturedActionListener(holder, featured, 7), null, null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list before data arrives yields zero cards rather than a crash.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the card's views and every play, cast and ad method the featured listeners call.
     * Listeners reach the shared services through controller.
     */
    public static class ActionHandler extends RecyclerView.ViewHolder {
        public final MediaDetailController controller;
        public final MediaDetailController outer;
        public final MediaDetailController fragment;
        public final MediaDetailController owner;
        /**
         * These initializers run before the constructor body, so both helpers receive this while
         * controller is still unset. They only keep the reference and read through it later.
         */
        public final CastClickHandler castClickHandler = new CastClickHandler(this);
        public final ClickHandler clickHandler = new ClickHandler(this);
        /**
         * controller, outer, fragment and owner all hold the same adapter, and holder and binding
         * are this holder itself.
         */
        public final ActionHandler holder = this;
        public final ActionHandler binding = this;
        public final ImageView watchlistIcon;
        public final ImageView watchlistButton;
        public final ImageView favoriteButton;
        public final ImageView image;
        public final TextView title;
        public final View trailerButton;
        public final View playButton;

        public ActionHandler(MediaDetailController controller, View itemView) {
            super(itemView);
            this.controller = this.outer = this.fragment = this.owner = controller;
            // The three names share the single watchlist_button view, so a change through one
            // shows through all.
            this.watchlistIcon = this.watchlistButton = this.favoriteButton = itemView.findViewById(R.id.watchlist_button);
            this.image = itemView.findViewById(R.id.featured_image);
            this.title = itemView.findViewById(R.id.featured_title);
            this.trailerButton = itemView.findViewById(R.id.btn_trailer);
            this.playButton = itemView.findViewById(R.id.btn_play);
        }

        /**
         * Called on every bind with all four slots, so no listener from a previous item's type
         * survives on a recycled card.
         */
        void setActions(View.OnClickListener trailer, View.OnClickListener play, View.OnClickListener watchlist, View.OnClickListener item) {
            trailerButton.setOnClickListener(trailer);
            playButton.setOnClickListener(play);
            watchlistIcon.setOnClickListener(watchlist);
            // GONE rather than INVISIBLE, so the icon takes no space when a type has no watchlist
            // action.
            watchlistIcon.setVisibility(watchlist != null ? View.VISIBLE : View.GONE);
            // A null listener clears any card action left from a previous bind.
            itemView.setOnClickListener(item);
        }

        public void playMedia(Media media) {
            // Movies list their own videos, and MediaClickListener3 receives the tapped row's
            // index.
            showServers(media, media.getVideos(), new MediaClickListener3(this, media));
        }

        /**
         * Movies take the same path as playMedia.
         */
        public void playMovie(Media media) {
            playMedia(media);
        }

        public void playStreaming(Media media) {
            // Mode 0 of PlayLinkClickListener is the streaming path, and the cast session is read
            // when the dialog opens.
            showServers(media, media.getVideos(), new PlayLinkClickListener(this, media, session(), 0));
        }

        /**
         * Series and anime list the links of the first episode of the first season.
         */
        public void playSerie(Media media) {
            List<EpisodeInfo> videos = null;
            // The guard needs a non-empty first season and assumes its episode list is non-null.
            // With no seasons, videos stays null and the dialog opens with a title but no rows.
            if (media.getSeasons() != null && !media.getSeasons().isEmpty() && !media.getSeasons().get(0).getEpisodes().isEmpty()) {
                videos = media.getSeasons().get(0).getEpisodes().get(0).getVideos();
            }
            showServers(media, videos, new PlayLinkClickListener(this, media, session(), 1));
        }

        /**
         * Anime shares the serie path through the first season's first episode.
         */
        public void playAnime(Media media) {
            playSerie(media);
        }

        /** A dialog titled with the media's name listing its server names. */
        private void showServers(Media media, List<EpisodeInfo> videos, DialogInterface.OnClickListener listener) {
            // A null list yields an empty array. Row i holds the server of element i, so the click
            // index maps straight back into the list; servers A and B become rows 0 and 1.
            String[] servers = new String[videos == null ? 0 : videos.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = videos.get(i).getServer();
            }
            // The title uses getName and falls back to getTitle only when the name is null.
            new AlertDialog.Builder(controller.context)
                    .setTitle(media.getName() != null ? media.getName() : media.getTitle())
                    .setItems(servers, listener)
                    .show();
        }

        private CastSession session() {
            // Returns null when no Cast session is active; LinkTask.rows treats null as no
            // session.
            return CastContext.getSharedInstance(controller.context).getSessionManager().getCurrentCastSession();
        }

        public void playDirect(Media media, int index, EpisodeInfo source) {
            // A new DownloadDialog replaces the adapter's previous one. Its callback is set before
            // start, so the picker is in place before the link is processed.
            controller.downloadDialog = new DownloadDialog(controller.context);
            controller.downloadDialog.callback = new ActionHandlerHost(this, media, source, index);
            controller.downloadDialog.start(source.getLink());
        }

        // A connected session plays the source on the cast device; without one it plays in the app.
        public void castToSession(Media media, CastSession session, String url) {
            // A non-null client means the session can take media; the stream is loaded there and
            // the method stops.
            RemoteMediaClient client = CastSender.client(session);
            if (client != null) {
                // Movies pass false and no second title, where castEpisode passes true with the
                // show's title.
                CastSender.load(controller.context, client, CastSender.info(false, media.getTitle(), null, media.getPoster(), url));
                return;
            }
            playDefault(media, 0, url);
        }

        public void castStream(Media media, String url) {
            // Reads the current session at call time, unlike castMedia, which uses the session
            // passed in.
            castToSession(media, session(), url);
        }

        public void castMedia(Media media, CastSession session, String url) {
            castToSession(media, session, url);
        }

        public void castMedia(ServerGroup episode, CastSession session, String url, Media media) {
            // Episode overload; it only forwards to castEpisode.
            castEpisode(episode, session, url, media);
        }

        public void castEpisode(ServerGroup episode, CastSession session, String url, Media media) {
            RemoteMediaClient client = CastSender.client(session);
            if (client != null) {
                CastSender.load(controller.context, client, CastSender.info(true, episode.getName(), media.getTitle(), episode.getImageUrl(), url));
                return;
            }
            // Without a client the episode opens in the app through MediaUtils.playEpisode, with
            // null as its last argument.
            MediaUtils.playEpisode(controller.context, media, episode, url, null);
        }

        public void playDefault(Media media, int index, String url) {
            // Every in-app route ends here: playInApp, openStream, playSource, startPlayback and
            // castToSession without a client. Only the context, media and URL reach
            // MediaUtils.playMedia.
            MediaUtils.playMedia(controller.context, media, url);
        }

        public void playInApp(Media media, int index, String url) {
            playDefault(media, index, url);
        }

        public static void openStream(ActionHandler handler, Media media, String url, String quality, int index) {
            handler.playDefault(media, index, url);
        }

        /**
         * playSource and startPlayback are aliases of openStream, and all three end in
         * playDefault.
         */
        public static void playSource(ActionHandler handler, Media media, String url, String quality, int index) {
            openStream(handler, media, url, quality, index);
        }

        public static void startPlayback(ActionHandler handler, Media media, String url, String quality, int index) {
            openStream(handler, media, url, quality, index);
        }

        public void openEmbed(String url) {
            // The raw URL goes to EmbedActivity under the link extra.
            controller.context.startActivity(new Intent(controller.context, EmbedActivity.class).putExtra("link", url));
        }

        public void showPlayerOptions(Media media, String url, String server, EpisodeInfo source) {
            // indexOf gives -1 when source is not in the media's video list, and that value is
            // passed on to every option.
            int index = media.getVideos().indexOf(source);
            Dialog dialog = StreamSheet.create(controller.context);
            // Option codes 0 to 3 go to the vlc, mxPlayer, webCast and easyplexPlayer views, and
            // each listener also gets the dialog.
            dialog.findViewById(R.id.vlc).setOnClickListener(new DialogOptionClickListener(this, media, index, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new DialogOptionClickListener(this, media, index, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new DialogOptionClickListener(this, media, index, dialog, 2));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogOptionClickListener(this, media, index, dialog, 3));
            // The sheet is handed to QualityChoiceListener.show only after all four options are
            // wired.
            QualityChoiceListener.show(dialog);
        }

        /** The qualities a movie link resolves to (StreamOptionClickListener kind 2). */
        public static class ActionHandlerHost extends SourcePicker {
            public final ActionHandler holder;
            public final ActionHandler outer;
            public final ActionHandler handler;
            public final Media media;
            public final EpisodeInfo source;
            public final int index;

            public ActionHandlerHost(ActionHandler holder, Media media, EpisodeInfo source, int index) {
                // holder, outer and handler are one reference, so StreamOptionClickListener can
                // reach the card through any of them.
                this.holder = this.outer = this.handler = holder;
                this.media = media;
                this.source = source;
                this.index = index;
            }

            @Override
            protected Context ctx() {
                return holder.controller.context;
            }

            @Override
            protected DialogInterface.OnClickListener rows(ArrayList sources) {
                // Each call builds a fresh listener over the given sources, keeping the original
                // source and its row index.
                return new StreamOptionClickListener(this, media, sources, source, index);
            }

            @Override
            protected void playFirst(String url) {
                // Plays the URL straight away with no quality label, through the same openStream
                // path a chosen quality takes.
                openStream(holder, media, url, null, index);
            }
        }

        /** Holds the handler for QualityClickListener kind 0 (a resolved quality played without a cast session). */
        public static class ClickHandler {
            public final ActionHandler holder;

            public ClickHandler(ActionHandler holder) {
                this.holder = holder;
            }
        }

        /** Holds the handler for CastPlaybackClickListener. */
        public static class CastClickHandler {
            public final ActionHandler holder;

            public CastClickHandler(ActionHandler holder) {
                this.holder = holder;
            }
        }

        /** Holds the handler for StreamSourceListener. */
        public static class CastSourceHolder {
            public final ActionHandler host;

            public CastSourceHolder(ActionHandler host) {
                this.host = host;
            }
        }

        /** Auto-play lists the movie's sources at once. */
        public static void showPlayerChooser(ActionHandler handler, Media media, String type) {
            handler.playMedia(media);
        }

        public static void showRewardDialog(ActionHandler handler, Media media, String type) {
            // The dialog offers either watching an ad, handled by RewardActionListener with the
            // media and tag, or going pro through ActionClickListener; both receive the dialog.
            Dialog dialog = DetailsAdapter.subscribeDialog(handler.controller.context);
            dialog.findViewById(R.id.view_watch_ads).setOnClickListener(new RewardActionListener(handler, media, type, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(handler.controller.context, dialog));
            dialog.show();
        }

        /**
         * The open methods are aliases of the matching play methods.
         */
        public void openAnime(Media media) {
            playAnime(media);
        }

        public void openSerie(Media media) {
            playSerie(media);
        }

        public void openMovie(Media media) {
            playMovie(media);
        }

        public void openStreaming(Media media) {
            playStreaming(media);
        }

        /** The reward of every network below: the tag's play method. */
        void reward(Media media, String tag) {
            // Every network below ends here. The callback is invoked by hand with 0 and null, so
            // no ad SDK reward item is involved.
            new MediaRewardCallback(this, tag, media).onRewardedVideoFinished(0, null);
        }

        private Settings ids() {
            // Read on every call, so the ids come from the settings loaded when the ad is
            // requested.
            return controller.settings.getSettings();
        }

        public void showVungle(Media media, String tag) {
            // Loading and playing follow each other at once. Only the three-argument onAdEnd
            // grants the reward, whatever its completed flag, and errors are dropped.
            Vungle.loadAd(ids().getVungleRewardPlacementId(), null);
            Vungle.playAd(ids().getVungleRewardPlacementId(), new AdConfig(), new PlayAdCallback() {
                @Override public void onAdEnd(String id, boolean completed, boolean clicked) { reward(media, tag); }
                @Override public void creativeId(String id) { }
                @Override public void onAdStart(String id) { }
                @Override public void onAdViewed(String id) { }
                @Override public void onAdRewarded(String id) { }
                @Override public void onAdEnd(String id) { }
                @Override public void onAdClick(String id) { }
                @Override public void onAdLeftApplication(String id) { }
                @Override public void onError(String id, VungleException e) { }
            });
        }

        public void showIronsource(Media media, String tag) {
            IronSource.showRewardedVideo(ids().getIronsourceRewardPlacement());
            // The reward fires only from onRewardedVideoAdRewarded; every other event, a failed
            // show included, is ignored.
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override public void onRewardedVideoAdRewarded(Placement placement) { reward(media, tag); }
                @Override public void onRewardedVideoAvailabilityChanged(boolean available) { }
                @Override public void onRewardedVideoAdStarted() { }
                @Override public void onRewardedVideoAdShowFailed(IronSourceError error) { }
                @Override public void onRewardedVideoAdOpened() { }
                @Override public void onRewardedVideoAdEnded() { }
                @Override public void onRewardedVideoAdClosed() { }
                @Override public void onRewardedVideoAdClicked(Placement placement) { }
            });
        }

        public void showAppNext(Media media, String tag) {
            RewardedVideo video = new RewardedVideo(controller.context, ids().getAppNextPlacementId());
            video.loadAd();
            video.showAd();
            // The reward is granted when the ad closes, however it was closed.
            video.setOnAdClosedCallback(() -> reward(media, tag));
        }

        public void showStartApp(Media media, String tag) {
            StartAppAd ad = new StartAppAd(controller.context);
            // The reward comes through the DispatchAction video listener, built with this card,
            // tag and media; this method never calls reward itself.
            ad.setVideoListener(new DispatchAction(this, tag, media));
            ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                // The ad is shown only once received; a failed load goes to
                // AdUtils.handleAdFailure.
                @Override public void onReceiveAd(com.startapp.sdk.adsbase.Ad a) { ad.showAd(); }
                @Override public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad a) { AdUtils.handleAdFailure(controller.context); }
            });
        }

        public void showUnityAds(Media media, String tag) {
            // When Unity is not ready, nothing is shown and nothing is played, so the tap has no
            // effect.
            if (UnityAdsImplementation.isReady()) {
                UnityAds.show(controller.activity, ids().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
                    @Override public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                        // Skipped or failed shows give no reward.
                        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) reward(media, tag);
                    }
                    @Override public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) { }
                    @Override public void onUnityAdsShowStart(String id) { }
                    @Override public void onUnityAdsShowClick(String id) { }
                });
            }
        }

        public void showAdmob(Media media, String tag) {
            RewardedAd.load(controller.context, ids().getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                // The ad is shown as soon as it loads, and the reward runs from the earned-reward
                // callback; a failed load is ignored.
                @Override public void onAdLoaded(@NonNull RewardedAd ad) { ad.show(controller.activity, item -> reward(media, tag)); }
                @Override public void onAdFailedToLoad(@NonNull LoadAdError error) { }
            });
        }

        public void showFacebook(Media media, String tag) {
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(controller.context, ids().getFacebookInterstitialId());
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override public void onAdLoaded(com.facebook.ads.Ad a) { ad.show(); }
                // This network uses an interstitial, so dismissing it counts as the reward. A load
                // error shows nothing and plays nothing.
                @Override public void onInterstitialDismissed(com.facebook.ads.Ad a) { reward(media, tag); }
                @Override public void onInterstitialDisplayed(com.facebook.ads.Ad a) { }
                @Override public void onError(com.facebook.ads.Ad a, com.facebook.ads.AdError e) { }
                @Override public void onAdClicked(com.facebook.ads.Ad a) { }
                @Override public void onLoggingImpression(com.facebook.ads.Ad a) { }
            }).build());
        }
    }
}

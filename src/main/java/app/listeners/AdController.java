/*
 * Binds each LatestEpisodes row to a MediaItemBinding and wires a tap and a long press. A long
 * press goes through playWithAd, which picks an ad path from the token store and the shared
 * AdsPreloader settings. Every path that plays ends in loadLinks, which fetches the episode's
 * links and hands them to EpisodeLinkSubscriber. The API service and settings are taken from
 * AppComponent when the adapter is constructed, so AppComponent.init must have run first. The
 * creator sets context and activity, which holders read when ads or players start.
 */
package app.listeners;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import ads.DetailsAdapter;
import com.appodeal.ads.Appodeal;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.thaidramapro.R;
import utils.AdUtils;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.List;

import ads.AdsPreloader;
import app.http.auth.ApiService;
import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import databinding.MediaItemBinding;
import dialog.DownloadDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import utils.MediaUtils;

/**
 * The latest series episodes; a tap looks up the episode's series and opens it
 * (ActionClickListener 17); a long press plays the episode from its links (EpisodeLinkSubscriber).
 */
public class AdController extends RecyclerView.Adapter<AdController.Listener> {
    public Context context;
    public List<LatestEpisodes> items;
    public ApiService service = AppComponent.get().api();
    public Activity activity;
    public final AdsPreloader settingsManager = AppComponent.get().settingsManager();
    /**
     * quality, category and appSettings are the same AdsPreloader as settingsManager, not separate
     * objects.
     */
    public final AdsPreloader quality = settingsManager;
    public final AdsPreloader category = settingsManager;
    public final AdsPreloader appSettings = settingsManager;
    public boolean adShown;
    /**
     * Only the most recent countdown is kept; a new long press with dialog mode 1 overwrites the
     * reference.
     */
    public CountDownTimer timer;

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Listener onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Listener(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Listener holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.titleView.setText(episode.getTitle());
        holder.binding.itemContainer.setOnClickListener(new ActionClickListener(holder, episode));
        // Returning true consumes the long press, so the tap listener does not also fire.
        holder.binding.itemContainer.setOnLongClickListener(v -> {
            holder.playWithAd(episode, position);
            return true;
        });
    }

    public class Listener extends RecyclerView.ViewHolder {
        public static int ADS_REQUEST_CODE;
        public final AdController outer = AdController.this;
        public final AdController controller = outer;
        public final AdController host = outer;
        public final MediaItemBinding binding;
        /**
         * Copied from the adapter when the holder is created, so setting the adapter's context
         * later does not change holders that already exist.
         */
        public final Context context = AdController.this.context;
        public String genre;

        public Listener(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void loadLinks(LatestEpisodes episode) {
            // The request runs on io, and EpisodeLinkSubscriber receives the result on the main
            // thread along with the episode's own link.
            outer.service.getEpisodeLinks(String.valueOf(episode.getId())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeLinkSubscriber(this, episode, episode.getLink()));
        }

        /** Free users first watch the web ad (dialog mode 1) or a StartApp or Appodeal ad; then the links are listed. */
        public void playWithAd(LatestEpisodes episode, int position) {
            // Branches are tried in order. Paid users go straight to loadLinks through playSerie.
            // Free users get dialog mode 1 next, then the rewarded network name, which is compared
            // by calling equals on the string resource. A null network name therefore matches
            // nothing, and it plays without an ad, like any other unknown value.
            if (!DetailsAdapter.freeUser(AppComponent.get().tokenStore())) {
                playSerie(episode, position);
            } else if (outer.appSettings.getSettings().getDialogMode() == 1) {
                // The dialog fills the screen. The timer is started before show, and it runs 10000
                // ms in 1000 ms ticks, which makes ten ticks.
                Dialog dialog = new Dialog(outer.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.episode_webview);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                outer.timer = new AdCountDownTimer(this, 10000, 1000, dialog, episode, position).start();
                dialog.show();
            } else if (outer.context.getString(R.string.startapp).equals(outer.appSettings.getSettings().getRewardedNetwork())) {
                // The StartApp ad is shown only after it has loaded; on a load failure
                // AdUtils.handleAdFailure runs and this branch loads no links.
                StartAppAd ad = new StartAppAd(outer.context);
                ad.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
                    @Override public void onReceiveAd(Ad a) { ad.showAd(new AdDisplayHandler(Listener.this, "serie", episode, position)); }
                    @Override public void onFailedToReceiveAd(Ad a) { AdUtils.handleAdFailure(outer.context); }
                });
            } else if (outer.context.getString(R.string.appodeal).equals(outer.appSettings.getSettings().getRewardedNetwork())) {
                // Shows the rewarded video, then registers a RewardedVideoHandler that carries the
                // "serie" tag, the episode and the position.
                Appodeal.show(outer.activity, Appodeal.REWARDED_VIDEO);
                Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(this, "serie", episode, position));
            } else {
                playSerie(episode, position);
            }
        }

        /**
         * onCountdownFinished, playSerie, startSerieEpisode, playMovie, startEpisode and
         * resolveEpisode all do the same thing: load the episode's links.
         */
        public void onCountdownFinished(LatestEpisodes episode, int position) {
            loadLinks(episode);
        }

        public void playSerie(LatestEpisodes episode, int position) {
            loadLinks(episode);
        }

        public void startSerieEpisode(LatestEpisodes episode, int position) {
            loadLinks(episode);
        }

        public void playMovie(LatestEpisodes episode) {
            loadLinks(episode);
        }

        public void startEpisode(LatestEpisodes episode) {
            loadLinks(episode);
        }

        public void resolveEpisode(LatestEpisodes episode) {
            loadLinks(episode);
        }

        /** Plays the episode's link in the app. */
        public void playEpisode(LatestEpisodes episode, String url, int position) {
            // Passes the episode id as text, the shared settings and null as the last argument;
            // the player is started from the adapter's activity.
            MediaUtils.startMediaPlayer(outer.activity, episode.getTitle(), String.valueOf(episode.getId()), url, outer.settingsManager, null);
        }

        public static void startStream(Listener listener, LatestEpisodes episode, String url) {
            // Plays the stream with position 0.
            listener.playEpisode(episode, url, 0);
        }

        public static void resolveStream(Listener listener, LatestEpisodes episode) {
            // The callback is set before start, so that the DownloadDialog's result for the
            // episode's link reaches this holder through EpisodeQualityCallback.
            DownloadDialog downloadDialog = new DownloadDialog(listener.outer.context);
            downloadDialog.callback = new EpisodeQualityCallback(listener, episode);
            downloadDialog.start(episode.getLink());
        }
    }
}

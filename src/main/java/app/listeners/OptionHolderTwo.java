/*
 * Lists latest episodes in a RecyclerView, binding each title and wiring two gestures per row: a
 * tap goes to ActionClickListener and a long press runs playWithAd. playWithAd uses the settings
 * and the user's token to decide how the episode starts. It can start at once, behind a ten-second
 * web dialog, or behind a subscribe dialog that offers a rewarded ad. Every path that plays ends
 * in startEpisode, which prefers a connected cast session and otherwise opens the in-app player.
 * The adapter's context must be an Activity, because both the ad path and the player path cast it
 * to one.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.thaidramapro.R;
import com.thaidramapro.data.model.settings.Settings;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.List;

import ads.AdsPreloader;
import ads.DetailsAdapter;
import app.dispatch.DispatchAction;
import app.injection.AppComponent;
import app.media.TaggedCallback;
import app.ui.listeners.ActionClickListener;
import cast.CastSender;
import databinding.MediaItemBinding;
import repository.MediaRepository;
import utils.MediaUtils;

/**
 * The latest anime episodes; a tap looks up the episode's anime and opens it
 * (ActionClickListener 11).
 */
public class OptionHolderTwo extends RecyclerView.Adapter<OptionHolderTwo.OptionConstantsTwo> {
    /**
     * Nothing here assigns it, so the owner must set it before rows are bound or pressed.
     */
    public Context context;
    /**
     * A null list shows as empty instead of failing in getItemCount, but onBindViewHolder still
     * expects a non-null list for every position it is asked to bind.
     */
    public List<LatestEpisodes> items;
    public MediaRepository repository = AppComponent.get().mediaRepository();
    /**
     * Settings are read from it on every long press, so a change of network or dialog mode applies
     * to the next press. It is also handed to the media player.
     */
    public final AdsPreloader prefs = AppComponent.get().settingsManager();
    public boolean webViewLoaded;
    /**
     * Holds the most recent web-dialog countdown; each press in dialog mode 1 replaces the
     * reference.
     */
    public CountDownTimer countdownTimer;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public OptionConstantsTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionConstantsTwo(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(OptionConstantsTwo holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.titleView.setText(episode.getTitle());
        holder.binding.itemContainer.setOnClickListener(new ActionClickListener(holder, episode));
        // Returning true consumes the long press, so the tap listener does not also fire for the
        // same gesture.
        holder.binding.itemContainer.setOnLongClickListener(v -> {
            holder.playWithAd(episode, position);
            return true;
        });
    }

    public class OptionConstantsTwo extends RecyclerView.ViewHolder {
        public final OptionHolderTwo outer = OptionHolderTwo.this;
        public final OptionHolderTwo owner = outer;
        public final MediaItemBinding binding;

        public OptionConstantsTwo(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Free users first watch the web ad (dialog mode 1) or an AppLovin or Admob rewarded ad. */
        public void playWithAd(LatestEpisodes episode, int position) {
            Settings settings = outer.prefs.getSettings();
            String network = settings.getRewardedNetwork();
            // Branch order matters. Non-free users skip every ad, and dialog mode 1 wins over
            // whichever rewarded network is configured.
            if (!DetailsAdapter.freeUser(AppComponent.get().tokenStore())) {
                startEpisode(episode);
            } else if (settings.getDialogMode() == 1) {
                Dialog dialog = new Dialog(outer.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.episode_webview);
                // Stretches the web dialog's window to fill the screen in both directions instead
                // of wrapping its content.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // A countdown of 10,000 ms ticking every 1,000 ms, so roughly ten ticks over ten
                // seconds; it is started just before the dialog is shown.
                outer.countdownTimer = new AdCountdownTimer(this, 10000, 1000, dialog, episode).start();
                dialog.show();
            } else if (outer.context.getString(R.string.applovin).equals(network) || outer.context.getString(R.string.admob).equals(network)) {
                Dialog dialog = DetailsAdapter.subscribeDialog(outer.context);
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
                dialog.findViewById(R.id.view_watch_ads).setOnClickListener(v -> {
                    Activity activity = (Activity) outer.context;
                    if (outer.context.getString(R.string.applovin).equals(network)) {
                        // Takes the rewarded ad for the configured AppLovin unit id; the reward
                        // for this episode arrives through LatestEpisodeAdListener, which gets
                        // this holder and the episode.
                        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(settings.getApplovinRewardUnitId(), activity);
                        rewardedAd.loadAd();
                        if (rewardedAd.isReady()) rewardedAd.showAd();
                        rewardedAd.setListener(new LatestEpisodeAdListener(this, episode));
                    } else {
                        // The Google rewarded ad is loaded anew on each press and shown as soon as
                        // it loads, with TaggedCallback handling the reward for this episode. A
                        // failed load does nothing, so the episode does not start.
                        RewardedAd.load(activity, settings.getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                            @Override public void onAdLoaded(@NonNull RewardedAd ad) { ad.show(activity, new TaggedCallback(OptionConstantsTwo.this, episode)); }
                            @Override public void onAdFailedToLoad(@NonNull LoadAdError error) { }
                        });
                    }
                    // Runs right after the ad request, so the dialog closes before any ad appears.
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                startEpisode(episode);
            }
        }

        /**
         * Plays the episode's link in the app (also after TaggedCallback 24's reward); a connected
         * session gets the cast queue menu instead.
         */
        public void startEpisode(LatestEpisodes episode) {
            // A null client is taken to mean there is no connected cast session, and the method
            // falls through to local playback.
            RemoteMediaClient client = CastSender.client(CastContext.getSharedInstance(outer.context).getSessionManager().getCurrentCastSession());
            if (client != null) {
                // Anchors the cast menu to this row and gives DispatchAction media info built from
                // the title and link, with the other fields left null.
                CastSender.popup(outer.context, itemView, new DispatchAction(this, CastSender.info(true, episode.getTitle(), null, null, episode.getLink()), client));
                return;
            }
            // The numeric episode id is passed to the player as a string.
            MediaUtils.startMediaPlayer((Activity) outer.context, episode.getTitle(), String.valueOf(episode.getId()), episode.getLink(), outer.prefs, null);
        }

        /**
         * Behaves exactly like startEpisode, for callers that use this name.
         */
        public void playEpisode(LatestEpisodes episode) {
            startEpisode(episode);
        }
    }
}

/*
 * Binds one season's episodes (ServerGroup rows) into item_episode views and routes each row's
 * actions. Play shows the episode's server names, and the pick goes to StreamChoiceClickListener,
 * leading either to the in-app player or to a cast menu. Download shows the download links, and a
 * pick opens the add-download screen. For a free user, a premium episode is first held behind a
 * subscribe dialog that offers a rewarded ad. The constructor preloads an AdMob rewarded ad when
 * that network is configured. Each bind loads the row's resume progress from the local repository
 * or the API, and a long press sets or clears a notify flag for the show.
 */
package ads;

import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.dispatch.DispatchAction;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener;
import auth.TokenStore;
import dialog.DownloadDialog;
import dialog.SourcePicker;
import downloads.DownloadManagerHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import servers.EpisodeInfo;
import servers.ServerGroup;
import utils.MediaUtils;

/**
 * The anime episode list of one season.
 */
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.AdController> {
    /**
     * Identifiers and display strings of the show, fixed at construction. mediaId also keys the
     * notify flag preference.
     */
    public final String mediaId, season, serverReference, seriesReference, name, poster, externalId;
    /**
     * The code below reads settings through settingsManager and the session through authManager.
     */
    public final AdsPreloader preferences, settingsManager;
    public final TokenStore authManager, tokenManager;
    public final MediaRepository mediaRepository;
    public final Context context;
    /**
     * premium == 1 marks the season's episodes as premium, which turns on the gate for free users.
     */
    public final int premium;
    public final Media media;
    public final DownloadManagerHolder downloadManager;
    /**
     * May be null, in which case getItemCount reports 0. After replacing the list, run callback so
     * the rows are rebound.
     */
    public List<ServerGroup> episodes;
    public final Runnable callback = this::notifyDataSetChanged;
    public DownloadDialog downloadDialog;
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;
    /**
     * Set only by loadRewardedAd's callback. It is null before a load finishes and again after a
     * load fails.
     */
    public RewardedAd rewardedAd;

    public DetailsAdapter(String mediaId, String season, String serverReference, String seriesReference, AdsPreloader preferences,
                          TokenStore authManager, AdsPreloader settingsManager, TokenStore tokenManager, String name, String poster,
                          MediaRepository mediaRepository, AnimeDetailsActivity context, int premium, Media media,
                          DownloadManagerHolder downloadManager, String externalId) {
        this.mediaId = mediaId;
        this.season = season;
        this.serverReference = serverReference;
        this.seriesReference = seriesReference;
        this.preferences = preferences;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.tokenManager = tokenManager;
        this.name = name;
        this.poster = poster;
        this.mediaRepository = mediaRepository;
        this.context = context;
        this.premium = premium;
        this.media = media;
        this.downloadManager = downloadManager;
        this.externalId = externalId;
        // settingsManager.getSettings() and authManager.session() must be non-null here. The ad
        // loads only when the rewarded network equals the admob string resource and the user is
        // free.
        if (context.getString(R.string.admob).equals(settingsManager.getSettings().getRewardedNetwork()) && freeUser(authManager)) {
            loadRewardedAd();
        }
    }

    /**
     * A null premium value or any value other than 1 counts as free: null gives true, 0 gives
     * true, 1 gives false. store.session() itself must be non-null.
     */
    public static boolean freeUser(TokenStore store) {
        Integer p = store.session().getPremium();
        return p == null || p != 1;
    }

    /** Preloads the rewarded ad that the Admob gate shows. */
    public void loadRewardedAd() {
        // The load is asynchronous, and the callbacks only set or clear rewardedAd; nothing is
        // shown here.
        RewardedAd.load(context, settingsManager.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    /** The subscribe dialog of a premium episode with the watch-an-ad button; the caller joins the buttons and shows it. */
    public static Dialog subscribeDialog(Context context) {
        // The close button gets DismissClickListener kind 0, and the watch-ads view is forced
        // visible. The caller attaches the other buttons.
        Dialog d = new Dialog(context);
        d.setContentView(R.layout.dialog_subscribe);
        d.findViewById(R.id.view_watch_ads).setVisibility(View.VISIBLE);
        d.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(d, 0));
        return d;
    }

    @NonNull
    @Override
    public AdController onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdController(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdController holder, int position) {
        // Only reached when episodes is non-null, since getItemCount returns 0 otherwise. position
        // indexes the list directly.
        holder.bind(episodes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    /** The download links of one episode; a pick goes through StreamChoiceClickListener kind 0. */
    public static void startEpisode(DetailsAdapter adapter, ServerGroup item, int position) {
        loadDownloadLink(adapter, item, position);
    }

    /**
     * openItem and startAfterReward behave exactly like startEpisode.
     */
    public static void openItem(DetailsAdapter adapter, ServerGroup item, int position) {
        loadDownloadLink(adapter, item, position);
    }

    public static void startAfterReward(DetailsAdapter adapter, ServerGroup item, int position) {
        loadDownloadLink(adapter, item, position);
    }

    public static void loadDownloadLink(DetailsAdapter adapter, ServerGroup item, int position) {
        // The dialog shows serverNames(item), and the listener gets the same item.getVideos()
        // list, so dialog index i matches video i.
        new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme).setTitle(R.string.source_quality)
                .setItems(serverNames(item), new StreamChoiceClickListener(adapter, item.getVideos(), item, position)).show();
    }

    public static CharSequence[] serverNames(ServerGroup item) {
        // One name per video, in order: three videos give a three-entry array, and an empty list
        // gives a dialog with no items.
        CharSequence[] names = new CharSequence[item.getVideos().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = item.getVideos().get(i).getServer();
        }
        return names;
    }

    /** A picked link of the download list, or a picked quality of a resolved one, is downloaded. */
    public void onSourceSelected(ServerGroup item, String url, List episodes, int position) {
        // Only the url and the group's name are used; episodes and position have no effect.
        com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity.start(context, url, item.getName());
    }

    /**
     * playSource, onAltSourceSelected and playSourceAlt all delegate to onSourceSelected, so each
     * of these picks downloads.
     */
    public void playSource(ServerGroup item, String url, List episodes, int position) {
        onSourceSelected(item, url, episodes, position);
    }

    public void onAltSourceSelected(ServerGroup item, String url, List episodes, int position) {
        onSourceSelected(item, url, episodes, position);
    }

    public void playSourceAlt(ServerGroup item, String url, List episodes, int position) {
        onSourceSelected(item, url, episodes, position);
    }

    public void selectServer(ServerGroup item, String url, List episodes, int position) {
        // Unlike the other pick handlers, this plays the url in the app and passes no EpisodeInfo.
        MediaUtils.playEpisode(context, media, item, url, null);
    }

    /** The views of one episode row (also used by the series rows). */
    public static class Binding {
        public TextView episodeTitle, timeRemaining, time;
        public ImageView episodeImage;
        public View playButton, downloadButton, flagBadge;
        public ProgressBar resumeProgressBar, progress;

        public Binding(View v) {
            episodeTitle = v.findViewById(R.id.episodeTitle);
            // timeRemaining and time point at the same view, and so do resumeProgressBar and
            // progress below, so code may use either name.
            timeRemaining = time = v.findViewById(R.id.timeRemaining);
            episodeImage = v.findViewById(R.id.episodeImage);
            playButton = v.findViewById(R.id.playButton);
            downloadButton = v.findViewById(R.id.downloadButton);
            flagBadge = v.findViewById(R.id.flagBadge);
            resumeProgressBar = progress = v.findViewById(R.id.resumeProgressBar);
        }
    }

    /**
     * Row holder. outer, owner and adapter all point at the enclosing adapter, and binding and
     * views at the one Binding, so listeners may use any alias.
     */
    public class AdController extends RecyclerView.ViewHolder {
        public static int counter;
        public DetailsAdapter outer, owner, adapter;
        public Binding binding, views;

        public AdController(View itemView) {
            super(itemView);
            outer = owner = adapter = DetailsAdapter.this;
            binding = views = new Binding(itemView);
        }

        /**
         * Runs on every rebind, so listeners are replaced each time and a new resume load starts
         * for the reused row.
         */
        public void bind(ServerGroup item, int position) {
            binding.episodeTitle.setText(item.getName());
            MediaUtils.loadImage(context, binding.episodeImage, item.getImageUrl());
            // The key is "notify_" + mediaId, so the badge is the same for every episode of the
            // show.
            binding.flagBadge.setVisibility(PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("notify_" + mediaId, false) ? View.VISIBLE : View.GONE);
            // MiniPlayClickListener kinds: 2 for the whole row, 0 for the play button, 1 for the
            // download button.
            itemView.setOnClickListener(new MiniPlayClickListener(this, item, position, 2));
            binding.playButton.setOnClickListener(new MiniPlayClickListener(this, item, position, 0));
            binding.downloadButton.setOnClickListener(new MiniPlayClickListener(this, item, position, 1));
            // The flag dialog uses ToggleFlagClickListener kind 0 to add and kind 1 to remove,
            // both on the "notify" key. Returning true consumes the long press, so no click
            // follows.
            itemView.setOnLongClickListener(v -> {
                Dialog d = new Dialog(context);
                d.setContentView(R.layout.dialog_flag);
                d.findViewById(R.id.flag_add).setOnClickListener(new ToggleFlagClickListener(outer, "notify", d, 0));
                d.findViewById(R.id.flag_remove).setOnClickListener(new ToggleFlagClickListener(outer, "notify", d, 1));
                d.show();
                return true;
            });
            // getResumeOffline() == 1 reads resume from the local repository as LiveData tied to
            // the activity. Any other value asks the API on the io scheduler and delivers on the
            // main thread.
            if (settingsManager.getSettings().getResumeOffline() == 1) {
                ResumeLiveDataProvider.loadResume(item, mediaRepository).observe((AnimeDetailsActivity) context, new ScreenUpdateObserver(this, item));
            } else {
                mediaRepository.apiService.getResume(String.valueOf(item.getId()), settingsManager.getSettings().apiKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResumeProgressSubscriber(this, item));
            }
        }

        boolean gate(ServerGroup item, int position, boolean play) {
            // Returns false, so the caller goes on, unless the season is premium and the user is
            // free. For example, premium 1 with a session premium of null shows the dialog, while
            // premium 0 never does.
            if (premium != 1 || !freeUser(authManager)) return false;
            Dialog d = subscribeDialog(context);
            // play records which action asked for the gate: true from playEpisode, false from
            // downloadEpisode.
            d.findViewById(R.id.view_watch_ads).setOnClickListener(new RewardedAdClickListener(this, item, position, play, d));
            d.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, d));
            d.show();
            return true;
        }

        public void playEpisode(ServerGroup item, int position) {
            if (!gate(item, position, true)) {
                loadStream(item, position);
            }
        }

        public void downloadEpisode(ServerGroup item, int position) {
            if (!gate(item, position, false)) {
                DetailsAdapter.loadDownloadLink(outer, item, position);
            }
        }

        /**
         * continueWithEpisode, playItem and playAfterReward skip the gate and go straight to the
         * stream list.
         */
        public void continueWithEpisode(ServerGroup item, int position) {
            loadStream(item, position);
        }

        public void playItem(ServerGroup item, int position) {
            loadStream(item, position);
        }

        public void playAfterReward(ServerGroup item, int position) {
            loadStream(item, position);
        }

        /** The links of one episode; a pick goes through StreamChoiceClickListener kind 1. */
        public void loadStream(ServerGroup item, int position) {
            // The cast session is read when the dialog is built, not when a row is picked, so a
            // session that starts while the dialog is open is not seen. The listener gets the
            // current session or null.
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme).setTitle(R.string.source_quality).setItems(serverNames(item),
                    new StreamChoiceClickListener(this, item, CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession(), position)).show();
        }

        // A connected session gets the cast queue menu; without one the episode plays in the app.
        public void castTo(ServerGroup item, CastSession session, String url) {
            RemoteMediaClient client = CastSender.client(session);
            if (client != null) {
                // The media info is built from the episode name, the show title, the episode image
                // and the url.
                CastSender.popup(context, itemView, new DispatchAction(this, CastSender.info(true, item.getName(), media.getTitle(), item.getImageUrl(), url), client));
                // Returning here keeps the episode from also starting in the local player.
                return;
            }
            MediaUtils.playEpisode(context, media, item, url, null);
        }

        /**
         * openSettings, startServer and the four-argument playEpisode all play the url in the app
         * with the given EpisodeInfo.
         */
        public void openSettings(ServerGroup item, int position, String url, EpisodeInfo source) {
            MediaUtils.playEpisode(context, media, item, url, source);
        }

        public void startServer(ServerGroup item, int position, String url, EpisodeInfo source) {
            openSettings(item, position, url, source);
        }

        public void playEpisode(ServerGroup item, int position, String url, EpisodeInfo source) {
            openSettings(item, position, url, source);
        }

        public void downloadEpisode(ServerGroup item, int position, String url, EpisodeInfo source) {
            // The four-argument downloadEpisode uses only the url and the group name; position and
            // source are not used.
            com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity.start(context, url, item.getName());
        }

        /** The qualities of a resolved download link. */
        public class SeriesItemHolder extends SourcePicker {
            /**
             * Two aliases of the enclosing row holder, for listeners that use either name.
             */
            public final AdController controller = AdController.this, adController = AdController.this;
            public final ServerGroup serverGroup;
            public final int position;

            public SeriesItemHolder(ServerGroup serverGroup, int position) {
                this.serverGroup = serverGroup;
                this.position = position;
            }

            @Override
            protected Context ctx() {
                return context;
            }

            @Override
            protected DialogInterface.OnClickListener rows(ArrayList l) {
                // A picked quality goes to StreamChoiceClickListener with this holder, the group,
                // the quality list l and the position.
                return new StreamChoiceClickListener(this, serverGroup, l, position);
            }

            @Override
            protected void playFirst(String url) {
                // Downloads the url rather than playing it. position must be a valid index into
                // serverGroup.getEpisodes().
                downloadEpisode(serverGroup, position, url, serverGroup.getEpisodes().get(position));
            }
        }
    }
}

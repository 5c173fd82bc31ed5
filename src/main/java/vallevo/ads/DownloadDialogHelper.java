/*
 * Adapter that builds one row per episode of the chosen season and routes each row's play and
 * download buttons. A tap first passes the row's gate. For a premium series with a free user, the
 * gate shows the subscribe dialog, whose watch-ads button runs RewardedAdClickListener. Otherwise
 * play opens the source list through loadStream, and download opens startDownload. The nested row
 * class sends all source picks to selectEpisode, so they end in MediaUtils.playEpisode. Links that
 * need resolving go through a DownloadDialog whose callback offers their qualities.
 */
package vallevo.ads;

import android.app.Dialog;
import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.dispatch.DispatchAction;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity;

import java.util.ArrayList;
import java.util.List;

import ads.AdsPreloader;
import ads.DetailsAdapter;
import ads.ResumeLiveDataProvider;
import ads.RewardedAdClickListener;
import app.ui.listeners.ActionClickListener;
import ads.ScreenUpdateObserver;
import ads.StreamChoiceClickListener;
import common.PlaybackSettings;
import dialog.DownloadDialog;
import dialog.SourcePicker;
import servers.EpisodeInfo;
import servers.ServerGroup;
import utils.MediaUtils;

/** The episode rows of the season chosen on the series screen. */
public class DownloadDialogHelper extends RecyclerView.Adapter<DownloadDialogHelper.DownloadDialogListener> {
    /**
     * The same object as activity, kept as a Context for dialogs, ads and MediaUtils calls.
     */
    public Context context;
    public final ValleVoActivity activity;
    public final List<ServerGroup> episodes;
    /**
     * Both names hold the activity's settingsManager; startDownload reads preferences, other
     * methods read settingsManager.
     */
    public final AdsPreloader settingsManager, preferences;
    /**
     * Replaced on every pick of a link that needs resolving, so only the last started dialog is
     * kept.
     */
    public DownloadDialog downloadDialog;
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;
    /**
     * Set by loadRewardedAd when the AdMob rewarded ad loads and set to null when a load fails, so
     * null means no loaded ad is held.
     */
    public RewardedAd rewardedAd;

    public DownloadDialogHelper(ValleVoActivity activity, List<ServerGroup> episodes) {
        this.context = this.activity = activity;
        this.episodes = episodes;
        settingsManager = preferences = activity.settingsManager;
        // Preloads only when AdMob is the configured rewarded network and the user is free. A new
        // adapter is made for each season pick, so each pick loads again.
        if (activity.getString(R.string.admob).equals(settingsManager.getSettings().getRewardedNetwork()) && DetailsAdapter.freeUser(activity.authManager)) {
            loadRewardedAd();
        }
    }

    /** Preloads the rewarded ad that the Admob gate shows. */
    public void loadRewardedAd() {
        // Asynchronous: rewardedAd keeps its old value (null on a new adapter) until one of the
        // two callbacks runs.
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

    @NonNull
    @Override
    public DownloadDialogListener onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type; every row inflates item_episode.
        return new DownloadDialogListener(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadDialogListener holder, int position) {
        holder.bind(episodes.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return episodes == null ? 0 : episodes.size();
    }

    /** The links of one episode; a pick goes through StreamChoiceClickListener kind 12. */
    public void loadStream(ServerGroup episode, int position) {
        // Builds the source-quality dialog from the episode's server names. The click listener
        // gets a new row built on a detached View, so it can call back into this adapter, plus the
        // current cast session, which is null when none is connected.
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme).setTitle(R.string.source_quality).setItems(DetailsAdapter.serverNames(episode),
                new StreamChoiceClickListener(new DownloadDialogListener(this, new View(context)), episode, CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession(), position)).show();
    }

    public void selectEpisode(ServerGroup episode, String url, EpisodeInfo source) {
        // The shared play path for every source pick from a row; it plays in the app together with
        // the activity's media.
        MediaUtils.playEpisode(context, activity.media, episode, url, source);
    }

    /** A picked quality of a resolved download link is downloaded. */
    public void onEpisodeSourceSelected(ServerGroup episode, String url, EpisodeInfo source) {
        // The episode name becomes the download's title.
        AddDownloadActivity.start(context, url, episode.getName());
    }

    public void onAltEpisodeSourceSelected(ServerGroup episode, String url, EpisodeInfo source) {
        onEpisodeSourceSelected(episode, url, source);
    }

    /**
     * The download link list of one episode. A direct link is resolved first, its qualities going
     * to SeasonSourceHolder or, in the other stream modes, SeasonSourceHolderAlt, as the anime
     * rows' list (StreamChoiceClickListener kind 0) does.
     */
    public static void startDownload(DownloadDialogHelper helper, ServerGroup episode, int position) {
        // which indexes videos, so serverNames must list the servers in the same order as
        // getVideos.
        List<EpisodeInfo> videos = episode.getVideos();
        new AlertDialog.Builder(helper.context, R.style.MyAlertDialogTheme).setTitle(R.string.source_quality).setItems(DetailsAdapter.serverNames(episode), (d, which) -> {
            // Only directFlag 1 sends a link to be resolved. For example, 0 starts the download of
            // the raw link at once and skips the dialog below.
            if (videos.get(which).directFlag() != 1) {
                AddDownloadActivity.start(helper.context, videos.get(which).getLink(), episode.getName());
                return;
            }
            // A new resolver dialog for each pick.
            helper.downloadDialog = new DownloadDialog(helper.context);
            // The referer is set only when a server URL is configured. Otherwise the static field
            // keeps the value it already had, possibly from an earlier pick.
            if (helper.preferences.settings().getServerUrl() != null && !helper.preferences.settings().getServerUrl().isEmpty()) {
                DownloadDialog.referer = helper.preferences.settings().getServerUrl();
            }
            // Static headers shared by every DownloadDialog; they must be set before start reads
            // them.
            DownloadDialog.userAgent = PlaybackSettings.userAgent;
            // The callback must be set before start. Stream mode 1 picks SeasonSourceHolder; any
            // other value, including 0, uses SeasonSourceHolderAlt.
            helper.downloadDialog.callback = helper.preferences.settings().getStreamMode() == 1
                    ? new SeasonSourceHolder(helper, episode, videos, which) : new SeasonSourceHolderAlt(helper, episode, videos, which);
            helper.downloadDialog.start(videos.get(which).getLink());
        }).show();
    }

    /**
     * Same as startDownload, under a second name.
     */
    public static void loadDownloadLink(DownloadDialogHelper helper, ServerGroup episode, int position) {
        startDownload(helper, episode, position);
    }

    /**
     * Row holder for one episode. It is also handed as the listener to the gate, reward and
     * source-choice classes, which call back through its methods.
     */
    public static class DownloadDialogListener extends RecyclerView.ViewHolder {
        /**
         * outer, owner, helper and adapter all hold the same adapter, set together in the
         * constructor.
         */
        public DownloadDialogHelper outer;
        public DownloadDialogHelper owner;
        public DownloadDialogHelper helper;
        public DownloadDialogHelper adapter;
        public Binding binding;
        public static int counter;

        public DownloadDialogListener(DownloadDialogHelper helper, View itemView) {
            super(itemView);
            outer = owner = this.helper = adapter = helper;
            binding = new Binding(itemView);
        }

        /**
         * Runs again for recycled rows, so both click listeners are replaced on each bind. The
         * resume LiveData is observed with the activity as lifecycle owner and handed this row and
         * item.
         */
        public void bind(ServerGroup item, int position) {
            binding.episodeTitle.setText(item.getName());
            MediaUtils.loadImage(outer.context, binding.episodeImage, item.getImageUrl());
            binding.playButton.setOnClickListener(v -> {
                // gate returns true only when it has shown the subscribe dialog; only then is the
                // source list skipped.
                if (!gate(item, position, true)) outer.loadStream(item, position);
            });
            binding.downloadButton.setOnClickListener(v -> {
                // The empty branch means the gate took over; the reward path continues the
                // download later.
                if (gate(item, position, false)) {
                } else if (outer.activity.settingsManager.getSettings().getEnableDownload() == 1) {
                    DownloadDialogHelper.startDownload(outer, item, position);
                } else {
                    Toast.makeText(outer.context, R.string.download_disabled, Toast.LENGTH_SHORT).show();
                }
            });
            ResumeLiveDataProvider.loadResume(item, outer.activity.mediaRepository).observe(outer.activity, new ScreenUpdateObserver(this, item));
        }

        boolean gate(ServerGroup item, int position, boolean play) {
            // No gate unless the activity's premium flag is 1 and the user is free. For example,
            // premium 0 or a subscribed user returns false at once. The cast relies on context
            // being the ValleVoActivity set in the constructor.
            if (((ValleVoActivity) outer.context).premium != 1 || !DetailsAdapter.freeUser(outer.activity.authManager)) return false;
            Dialog dialog = DetailsAdapter.subscribeDialog(outer.context);
            // play tells the reward path whether to stream or download after the ad.
            dialog.findViewById(R.id.view_watch_ads).setOnClickListener(new RewardedAdClickListener(this, item, position, play, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(outer.context, dialog));
            dialog.show();
            return true;
        }

        /**
         * Called by DownloadReward.goOn after a reward; it reopens the source list rather than
         * playing a link.
         */
        public void startStreaming(ServerGroup episode, int position) {
            outer.loadStream(episode, position);
        }

        public void loadStream(ServerGroup episode, int position) {
            outer.loadStream(episode, position);
        }

        // A connected session gets the cast queue menu; without one the episode plays in the app.
        public void castTo(ServerGroup episode, CastSession session, String url) {
            RemoteMediaClient client = CastSender.client(session);
            if (client != null) {
                CastSender.popup(owner.context, itemView, new DispatchAction(this, CastSender.info(true, episode.getName(), null, episode.getImageUrl(), url), client));
                return;
            }
            // With no remote client the episode plays in the app, with no source info.
            outer.selectEpisode(episode, url, null);
        }

        public void openSettings(ServerGroup episode, int position, String url, EpisodeInfo source) {
            outer.selectEpisode(episode, url, source);
        }

        /**
         * This instance startDownload plays the link through selectEpisode, unlike the static
         * startDownload, which downloads.
         */
        public void startDownload(ServerGroup episode, int position, String url, EpisodeInfo source) {
            outer.selectEpisode(episode, url, source);
        }

        public void onSourceSelected(ServerGroup episode, int position, String url, EpisodeInfo source) {
            outer.selectEpisode(episode, url, source);
        }

        public void playEpisode(ServerGroup episode, int position, String url, EpisodeInfo source) {
            outer.selectEpisode(episode, url, source);
        }

        /**
         * The only row method that downloads; it uses the URL as given and names the file after
         * the episode.
         */
        public void downloadEpisode(ServerGroup episode, int position, String url, EpisodeInfo source) {
            AddDownloadActivity.start(outer.context, url, episode.getName());
        }

        /** The qualities of a resolved link, picked again from the list. */
        public static class CastHolder extends SourcePicker {
            /**
             * listener and adController hold the same row.
             */
            public final DownloadDialogListener listener, adController;
            public final ServerGroup episode;
            public final int position;

            public CastHolder(DownloadDialogListener listener, ServerGroup episode, int position) {
                this.listener = adController = listener;
                this.episode = episode;
                this.position = position;
            }

            @Override
            protected Context ctx() {
                return listener.helper.context;
            }

            @Override
            protected DialogInterface.OnClickListener rows(ArrayList l) {
                // Each quality click goes to StreamChoiceClickListener with this holder and the
                // quality list l.
                return new StreamChoiceClickListener(this, episode, l, position);
            }

            @Override
            protected void playFirst(String url) {
                // position also indexes the episode's getEpisodes list, so it must be valid there.
                // The URL is downloaded, not played.
                listener.downloadEpisode(episode, position, url, episode.getEpisodes().get(position));
            }
        }

        /**
         * Looks up the row views once per holder, so bind needs no findViewById calls.
         */
        public static class Binding {
            public ProgressBar resumeProgressBar;
            public TextView timeRemaining;
            public TextView episodeTitle;
            public ImageView episodeImage;
            public View playButton;
            public View downloadButton;

            public Binding(View itemView) {
                // Each id must exist in item_episode; findViewById returns null for a missing one.
                resumeProgressBar = itemView.findViewById(R.id.resumeProgressBar);
                timeRemaining = itemView.findViewById(R.id.timeRemaining);
                episodeTitle = itemView.findViewById(R.id.episodeTitle);
                episodeImage = itemView.findViewById(R.id.episodeImage);
                playButton = itemView.findViewById(R.id.playButton);
                downloadButton = itemView.findViewById(R.id.downloadButton);
            }
        }
    }
}

/*
 * Shows one latest episode's title and plays its link on demand. play decides whether a rewarded
 * ad comes first. startEpisode then either offers the link to a connected cast session or opens
 * the in-app player. When an ad is shown, its callback is a TaggedCallback that holds this
 * activity and the episode.
 */
package com.thaidramapro.ui.vallevo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import ads.AdsPreloader;
import ads.DetailsAdapter;
import app.dispatch.DispatchAction;
import app.injection.AppComponent;
import app.media.TaggedCallback;
import cast.CastSender;
import utils.MediaUtils;

/** One latest episode, opened from outside the app with extra "episode". */
public class EpisodeDetailsActivity extends AppCompatActivity {
    public LatestEpisodes episode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode_details);
        // The extra must hold a LatestEpisodes: the title line and every later play dereference
        // it.
        episode = (LatestEpisodes) getIntent().getSerializableExtra("episode");
        ((TextView) findViewById(R.id.textTitle)).setText(episode.getTitle());
        findViewById(R.id.playButton).setOnClickListener(v -> play());
    }

    /** A free user with the Admob rewarded network watches an ad first (TaggedCallback 29). */
    void play() {
        AdsPreloader settings = AppComponent.get().settingsManager();
        // Both checks must pass: the token store reports a free user, and the configured rewarded
        // network equals the admob string resource. Any other case plays at once.
        if (DetailsAdapter.freeUser(AppComponent.get().tokenStore()) && getString(R.string.admob).equals(settings.getSettings().getRewardedNetwork())) {
            RewardedAd.load(this, settings.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                // The ad is shown from the load callback itself, so it appears only after loading
                // succeeds.
                @Override public void onAdLoaded(@NonNull RewardedAd ad) { ad.show(EpisodeDetailsActivity.this, new TaggedCallback(EpisodeDetailsActivity.this, episode)); }
                // When loading fails nothing is played, so this path ends without starting the
                // episode.
                @Override public void onAdFailedToLoad(@NonNull LoadAdError error) { }
            });
        } else {
            startEpisode(episode);
        }
    }

    /** Plays the episode's link in the app or casts it, as OptionHolderTwo.OptionConstantsTwo.startEpisode. */
    public void startEpisode(LatestEpisodes episode) {
        RemoteMediaClient client = CastSender.client(CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession());
        if (client != null) {
            // A non-null client sends the episode to the cast popup, anchored on the play button.
            // It goes as an episode entry with title and link but no subtitle or image.
            CastSender.popup(this, findViewById(R.id.playButton), new DispatchAction(this, CastSender.info(true, episode.getTitle(), null, null, episode.getLink()), client));
            return;
        }
        // The numeric id is passed as text (for example, 42 becomes "42"), along with the settings
        // store and a null last argument.
        MediaUtils.startMediaPlayer(this, episode.getTitle(), String.valueOf(episode.getId()), episode.getLink(), AppComponent.get().settingsManager(), null);
    }
}

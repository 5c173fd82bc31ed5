/*
 * Shows a rewarded ad from the network named in the settings when a dialog button is clicked, then
 * dismisses that dialog. The two constructors fix kind: 0 for a details-screen AdController and 1
 * for a download-dialog listener. The holder is kept as Object and cast back in onClick. Both
 * branches walk the same chain of network names, where the first match wins. The matched branch
 * hands autoPlay, the server group and the position to the listener it attaches, so what follows
 * the ad depends on that listener's callbacks.
 */
package ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.criteo.publisher.j0_2;
import com.criteo.publisher.l0_2;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.R;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import vallevo.DownloadAppodealListener;
import vallevo.ads.DownloadDialogHelper;
import vallevo.DownloadFacebookListener;
import vallevo.DownloadFullScreenCallback;
import vallevo.DownloadIronSourceListener;
import vallevo.DownloadLoadListener;
import vallevo.DownloadRewardListener;
import vallevo.DownloadStartAppListener;
import vallevo.DownloadUnityListener;
import vallevo.DownloadVungleListener;

import servers.ServerGroup;

public final class RewardedAdClickListener implements View.OnClickListener {
    
    public final ServerGroup item;
    public final Dialog dialog;
    public final int position;
    /**
     * Declared as Object because the two kinds take unrelated holder types; onClick casts it
     * according to kind, so kind and holder type must match.
     */
    public final Object holder;
    /**
     * Not read here; only passed on to the per-network listeners.
     */
    public final boolean autoPlay;
    public final int kind;
    
    public RewardedAdClickListener(DetailsAdapter.AdController holder, ServerGroup item, int position, boolean autoPlay, Dialog dialog) {
        // Kind 0: onClick casts the owner's context to AnimeDetailsActivity in the AppLovin,
        // Unity, AdMob and Appodeal branches.
        this.kind = 0;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.autoPlay = autoPlay;
        this.dialog = dialog;
    }
    
    /**
     * Kind 1. onClick casts the owner's context to ValleVoActivity, so the holder must belong
     * to one.
     */
    public RewardedAdClickListener(DownloadDialogHelper.DownloadDialogListener holder, ServerGroup item, int position, boolean autoPlay, Dialog dialog) {
        this.kind = 1;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.autoPlay = autoPlay;
        this.dialog = dialog;
    }
    
    // Shows a rewarded ad from the network chosen in the settings, then closes the dialog.
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DetailsAdapter.AdController holder = (DetailsAdapter.AdController) this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                boolean autoPlay = this.autoPlay;
                Dialog dialog = this.dialog;
                // Each test calls equals on the constant or resource side, so a null or unknown
                // name matches no branch: no ad is shown and the dialog is still dismissed.
                String sdName = holder.owner.settingsManager.getSettings().getRewardedNetwork();
                // AppLovin, StartApp, Unity Ads, AdMob, Appodeal and Facebook are matched through
                // string resources, while Vungle, AppNext and Ironsource are matched against
                // literals, so the settings value must equal that exact text for those three.
                if (holder.owner.context.getString(R.string.applovin).equals(sdName)) {
                    holder.owner.maxRewardedAd = MaxRewardedAd.getInstance(holder.owner.settingsManager.getSettings().getApplovinRewardUnitId(), (AnimeDetailsActivity) holder.owner.context);
                    holder.owner.maxRewardedAd.loadAd();
                    // showAd runs only if the instance already reports ready right after loadAd;
                    // otherwise this click shows nothing. The listener is attached after both
                    // calls.
                    if (holder.owner.maxRewardedAd.isReady()){
                        holder.owner.maxRewardedAd.showAd();
                    }
                    holder.owner.maxRewardedAd.setListener(new AppLovinRewardListener(holder, autoPlay, item, position));
                } else if ("Vungle".equals(sdName)) {
                    // The same placement id is used to load and to play; EmptyAdLoadListener
                    // receives the load result and VideoAdEndListener the play events.
                    Vungle.loadAd(holder.owner.settingsManager.getSettings().getVungleRewardPlacementId(), new EmptyAdLoadListener(holder));
                    Vungle.playAd(holder.owner.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VideoAdEndListener(holder, autoPlay, item, position));
                } else if ("AppNext".equals(sdName)) {
                    // A new RewardedVideo is made on each click with the AppNext placement id;
                    // load and show are called before any callback is attached.
                    final RewardedVideo rewardedVideo = new RewardedVideo(holder.owner.context, holder.owner.settingsManager.getSettings().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    // The loaded, opened, clicked and error callbacks are shared single instances
                    // with no episode data; only the closed callback gets autoPlay, item and
                    // position.
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedListener.INSTANCE);
                    rewardedVideo.setOnAdOpenedCallback(SeriesAdOpenedTracker.INSTANCE);
                    rewardedVideo.setOnAdClickedCallback(AdClickHandler.INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedCallback(holder, autoPlay, item, position));
                    rewardedVideo.setOnAdErrorCallback(NoOpAdErrorListener.INSTANCE);
                    rewardedVideo.setOnVideoEndedCallback(l0_2.o);
                } else if ("Ironsource".equals(sdName)) {
                    // The listener is set through the static IronSource API right after the show
                    // call, carrying this click's autoPlay, item and position.
                    IronSource.showRewardedVideo(holder.owner.settingsManager.getSettings().getIronsourceRewardPlacement());
                    IronSource.setRewardedVideoListener(new RewardedVideoCallback(holder, autoPlay, item, position));
                } else if (holder.owner.context.getString(R.string.startapp).equals(sdName)) {
                    // A fresh StartAppAd replaces the owner's field; the video listener is
                    // attached before loading, and StartAppAdListener receives the load result.
                    holder.owner.startAppAd = new StartAppAd(holder.owner.context);
                    holder.owner.startAppAd.setVideoListener(new VideoRewardListener(holder, autoPlay, item, position, 1));
                    holder.owner.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(holder));
                } else if (holder.owner.context.getString(R.string.unityads).equals(sdName)) {
                    // If Unity Ads is not ready, nothing is shown and no message is given, but the
                    // dialog below is still dismissed.
                    if (UnityAdsImplementation.isReady()){
                        UnityAds.show((AnimeDetailsActivity) holder.owner.context, holder.owner.settingsManager.getSettings().getUnityRewardPlacementId(), new AdShowListener(holder, autoPlay, item, position));
                    }
                } else if (holder.owner.context.getString(R.string.admob).equals(sdName)) {
                    // The AdMob ad must already be loaded into the owner's rewardedAd field; if it
                    // is null, a short toast is the only result apart from closing the dialog.
                    if (holder.owner.rewardedAd == null) {
                        Toast.makeText(holder.owner.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is set before show so it is in place for this
                        // showing.
                        holder.owner.rewardedAd.setFullScreenContentCallback(new InterstitialCallback(holder));
                        holder.owner.rewardedAd.show((AnimeDetailsActivity) holder.owner.context, new VideoRewardListener(holder, autoPlay, item, position, 0));
                    }
                } else if (holder.owner.context.getString(R.string.appodeal).equals(sdName)) {
                    // Appodeal is shown first, and its rewarded callbacks are replaced afterwards
                    // with a listener bound to this click.
                    Appodeal.show((AnimeDetailsActivity) holder.owner.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(holder, autoPlay, item, position));
                } else if (holder.owner.context.getString(R.string.facebook).equals(sdName)) {
                    // This branch builds a Facebook interstitial from the interstitial id, not a
                    // rewarded unit; the handler receives the ad object itself, and the code here
                    // only loads it.
                    InterstitialAd interstitialAd = new InterstitialAd(holder.owner.context, holder.owner.settingsManager.getSettings().getFacebookInterstitialId());
                    InterstitialAdHandler interstitialAdHandler = new InterstitialAdHandler(holder, interstitialAd, autoPlay, item, position);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdHandler).build());
                }
                // Runs for every network, matched or not, right after the request, without waiting
                // for the ad's outcome.
                dialog.dismiss();
                return;
            }
            // Any kind other than 0 lands here; only the second constructor sets kind, and it sets
            // 1.
            default: {
                // Mirrors kind 0 step for step, with Download* listeners and ValleVoActivity
                // casts. Changes to one branch usually belong in both.
                DownloadDialogHelper.DownloadDialogListener holder = (DownloadDialogHelper.DownloadDialogListener) this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                boolean autoPlay = this.autoPlay;
                Dialog dialog = this.dialog;
                String sdName = holder.owner.settingsManager.getSettings().getRewardedNetwork();
                if (holder.owner.context.getString(R.string.applovin).equals(sdName)) {
                    holder.owner.maxRewardedAd = MaxRewardedAd.getInstance(holder.owner.settingsManager.getSettings().getApplovinRewardUnitId(), (ValleVoActivity) holder.owner.context);
                    holder.owner.maxRewardedAd.loadAd();
                    if (holder.owner.maxRewardedAd.isReady()){
                        holder.owner.maxRewardedAd.showAd();
                    }
                    holder.owner.maxRewardedAd.setListener(new vallevo.ads.RewardedVideoListener2(holder, autoPlay, item, position));
                } else if ("Vungle".equals(sdName)) {
                    Vungle.loadAd(holder.owner.settingsManager.getSettings().getVungleRewardPlacementId(), new DownloadLoadListener(holder));
                    Vungle.playAd(holder.owner.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new DownloadVungleListener(holder, autoPlay, item, position));
                } else if ("AppNext".equals(sdName)) {
                    final RewardedVideo rewardedVideo = new RewardedVideo(holder.owner.context, holder.owner.settingsManager.getSettings().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedListener.INSTANCE);
                    rewardedVideo.setOnAdOpenedCallback(SeriesAdOpenedTracker.INSTANCE);
                    rewardedVideo.setOnAdClickedCallback(AdClickHandler.INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedCallback(holder, autoPlay, item, position));
                    rewardedVideo.setOnAdErrorCallback(NoOpAdErrorListener.INSTANCE);
                    // Uses j0_2.r where kind 0 uses l0_2.o; otherwise the AppNext branch shares
                    // its singleton callbacks and AdClosedCallback with kind 0.
                    rewardedVideo.setOnVideoEndedCallback(j0_2.r);
                } else if ("Ironsource".equals(sdName)) {
                    IronSource.showRewardedVideo(holder.owner.settingsManager.getSettings().getIronsourceRewardPlacement());
                    IronSource.setRewardedVideoListener(new DownloadIronSourceListener(holder, autoPlay, item, position));
                } else if (holder.owner.context.getString(R.string.startapp).equals(sdName)) {
                    holder.owner.startAppAd = new StartAppAd(holder.owner.context);
                    // The tag passed to DownloadRewardListener is 0 here and 1 in the AdMob
                    // branch, the reverse of VideoRewardListener's tags in kind 0.
                    holder.owner.startAppAd.setVideoListener(new DownloadRewardListener(holder, autoPlay, item, position, 0));
                    holder.owner.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new DownloadStartAppListener(holder));
                } else if (holder.owner.context.getString(R.string.unityads).equals(sdName)) {
                    if (UnityAdsImplementation.isReady()){
                        UnityAds.show((ValleVoActivity) holder.owner.context, holder.owner.settingsManager.getSettings().getUnityRewardPlacementId(), new DownloadUnityListener(holder, autoPlay, item, position));
                    }
                } else if (holder.owner.context.getString(R.string.admob).equals(sdName)) {
                    // Same null check as kind 0: without a loaded rewardedAd, only the toast is
                    // shown.
                    if (holder.owner.rewardedAd == null) {
                        Toast.makeText(holder.owner.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        holder.owner.rewardedAd.setFullScreenContentCallback(new DownloadFullScreenCallback(holder));
                        holder.owner.rewardedAd.show((ValleVoActivity) holder.owner.context, new DownloadRewardListener(holder, autoPlay, item, position, 1));
                    }
                } else if (holder.owner.context.getString(R.string.appodeal).equals(sdName)) {
                    Appodeal.show((ValleVoActivity) holder.owner.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new DownloadAppodealListener(holder, autoPlay, item, position));
                } else if (holder.owner.context.getString(R.string.facebook).equals(sdName)) {
                    InterstitialAd interstitialAd = new InterstitialAd(holder.owner.context, holder.owner.settingsManager.getSettings().getFacebookInterstitialId());
                    DownloadFacebookListener interstitialAdHandler = new DownloadFacebookListener(holder, interstitialAd, autoPlay, item, position);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdHandler).build());
                }
                // As in kind 0, the dialog closes whatever network was chosen.
                dialog.dismiss();
                return;
            }
        }
    }
}

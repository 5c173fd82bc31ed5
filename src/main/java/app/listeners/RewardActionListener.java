/*
 * Handles clicks on reward dialog buttons, with the behaviour set by type. Type 0 loads or shows a
 * rewarded ad from the network named in the user's settings. Type 1 starts watching the media and
 * any other type starts a download, both passing the tag. The ad flows receive the tag and media
 * so a finished ad can start the matching play method, as MediaRewardCallback does. Type 0
 * dismisses the dialog and the other types hide it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.base.BaseActivity;

import java.util.Random;

import app.listeners.MediaDetailController.ActionHandler;
import utils.MediaUtils;

public final class RewardActionListener implements View.OnClickListener {
    public final int type;
    public final ActionHandler handler;
    public final Media media;
    public final String tag;
    public final Dialog dialog;

    /**
     * This four-argument form always builds the ad variant (type 0). Note that media comes before
     * tag here, the reverse of the other constructor.
     */
    public RewardActionListener(ActionHandler actionHandler, Media media, String tag, Dialog dialog) {
        this.type = 0;
        this.handler = actionHandler;
        this.media = media;
        this.tag = tag;
        this.dialog = dialog;
    }

    /**
     * Takes the tag before the media and an explicit type: 1 watches, 0 shows an ad, and any other
     * value downloads.
     */
    public RewardActionListener(ActionHandler actionHandler, String tag, Media media, Dialog dialog, int type) {
        this.type = type;
        this.handler = actionHandler;
        this.tag = tag;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActionHandler actionHandler = this.handler;
                Media media = this.media;
                // In the ad branch the tag is the content type later matched in
                // MediaRewardCallback, such as "streaming".
                String str = this.tag;
                Dialog dialog = this.dialog;
                Toast.makeText(actionHandler.controller.context, R.string.loading_rewards, Toast.LENGTH_SHORT).show();
                // Compared by exact string. A null or unknown name matches no branch, so no ad is
                // shown but the dialog is still dismissed.
                String networkValue = actionHandler.controller.settings.getUser().getAdNetwork();

                if (actionHandler.controller.context.getString(R.string.applovin).equals(networkValue)) {
                    // The controller's context is cast to BaseActivity, and the cast throws
                    // ClassCastException if it is not one.
                    actionHandler.controller.rewardedAd = MaxRewardedAd.getInstance(actionHandler.controller.settings.getUser().getAppLovinKey(), (BaseActivity) actionHandler.controller.context);
                    actionHandler.controller.rewardedAd.loadAd();
                    // showAd runs only if isReady() already returns true right after loadAd. The
                    // listener carrying the tag and media is registered after that.
                    if (actionHandler.controller.rewardedAd.isReady()) {
                        actionHandler.controller.rewardedAd.showAd();
                    }
                    actionHandler.controller.rewardedAd.setListener(new RewardedMediaAdListener(actionHandler, str, media));
                } else if ("Vungle".equals(networkValue)) {
                    actionHandler.showVungle(media, str);
                } else if ("Ironsource".equals(networkValue)) {
                    actionHandler.showIronsource(media, str);
                } else if ("AppNext".equals(networkValue)) {
                    actionHandler.showAppNext(media, str);
                } else if ("StartApp".equals(networkValue)) {
                    actionHandler.showStartApp(media, str);
                } else if ("UnityAds".equals(networkValue)) {
                    actionHandler.showUnityAds(media, str);
                } else if ("Admob".equals(networkValue)) {
                    actionHandler.showAdmob(media, str);
                } else if ("Facebook".equals(networkValue)) {
                    actionHandler.showFacebook(media, str);
                } else if ("Appodeal".equals(networkValue)) {
                    Appodeal.show((BaseActivity) actionHandler.controller.context, Appodeal.REWARDED_VIDEO);
                    // The callback keeps the tag and media, so the finished event calls the play
                    // method matching the tag.
                    Appodeal.setRewardedVideoCallbacks(new MediaRewardCallback(actionHandler, str, media));
                } else if ("Auto".equals(networkValue)) {
                    // nextInt(7) yields 0 to 6, and each listed case has a one-in-seven chance.
                    // For example, 2 picks Appodeal and 0 picks StartApp.
                    int network = new Random().nextInt(7);
                    switch (network) {
                        case 4:
                            actionHandler.showVungle(media, str);
                            break;
                        case 6:
                            actionHandler.showIronsource(media, str);
                            break;
                        case 3:
                            actionHandler.showFacebook(media, str);
                            break;
                        case 1:
                            actionHandler.showUnityAds(media, str);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) actionHandler.controller.context, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new MediaRewardCallback(actionHandler, str, media));
                            break;
                        case 5:
                            actionHandler.showAppNext(media, str);
                            break;
                        case 0:
                            actionHandler.showStartApp(media, str);
                            break;
                        default:
                            actionHandler.showAdmob(media, str);
                            break;
                    }
                }
                // Dismissed whether or not any ad was shown.
                dialog.dismiss();


                break;
            case 1:
                actionHandler = this.handler;
                str = this.tag;
                media = this.media;
                dialog = this.dialog;
                // The tag is the second argument to watchMedia. The dialog is hidden rather than
                // dismissed.
                MediaUtils.watchMedia(actionHandler.controller.context, str, media, actionHandler.controller.settings);
                dialog.hide();
                break;
            default:
                actionHandler = this.handler;
                str = this.tag;
                media = this.media;
                dialog = this.dialog;
                // Any type other than 0 or 1 downloads with the same arguments as the watch
                // branch.
                MediaUtils.downloadMedia(actionHandler.controller.context, str, media, actionHandler.controller.settings);
                dialog.hide();
                break;
        }
    }
}

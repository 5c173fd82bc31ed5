/*
 * Consumer whose construction-time op code picks one call to make on each accepted object, with
 * public constants for op 0 to 20. Most branches cast the argument and invoke a single method. Op
 * 14 reports a fixed ad-violation message, and op 19 runs a multi-step shutdown of a VAST player
 * controller. Any op above 19 or below 0 lands in the default branch, which expects a
 * VastElementPresenter.Listener. An argument of the wrong type for its op throws
 * ClassCastException at the cast.
 */
package app.dispatch2;

import android.webkit.WebView;

import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.d_2;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that applies one of several fixed actions, selected by op, to the accepted value.
 */
public final class EventDispatcher implements Consumer {
    public static final EventDispatcher BANNER_AD_LOADED = new EventDispatcher(0);
    /**
     * Performs the same action as ViewEventDispatcher.AD_PRESENTER_RELEASE, but under op 1 instead
     * of 0.
     */
    public static final EventDispatcher ADPRESENTER_RELEASE = new EventDispatcher(1);
    public static final EventDispatcher VIEWABILITY_PLAYER_STATE = new EventDispatcher(2);
    public static final EventDispatcher WEBVIEW_DESTROY = new EventDispatcher(3);
    public static final EventDispatcher BROWSER_GO_BACK = new EventDispatcher(4);
    public static final EventDispatcher LIFECYCLE_FIRST_ACTIVITY = new EventDispatcher(5);
    public static final EventDispatcher INTERSTITIAL_CLOSE = new EventDispatcher(6);
    public static final EventDispatcher OM_VIDEO_ATTACH = new EventDispatcher(7);
    public static final EventDispatcher VIDEO_COMPLETE = new EventDispatcher(8);
    public static final EventDispatcher OM_VIDEO_CLICKED = new EventDispatcher(9);
    public static final EventDispatcher REWARDED_RELEASE = new EventDispatcher(10);
    public static final EventDispatcher MRAID_HIDE = new EventDispatcher(11);
    public static final EventDispatcher MRAID_CLOSE_STATE = new EventDispatcher(12);
    public static final EventDispatcher RICH_MEDIA_DESTROY = new EventDispatcher(13);
    public static final EventDispatcher RICH_MEDIA_UNLOAD_DIALOG = new EventDispatcher(14);
    public static final EventDispatcher VAST_PARSE_ERROR = new EventDispatcher(15);
    /**
     * Same shape as ViewEventDispatcher.DIPLAYER_REGISTER_ALT, but calls DiPlayerLayer.h rather
     * than i.
     */
    public static final EventDispatcher DIPLAYER_REGISTER = new EventDispatcher(16);
    public static final EventDispatcher VAST_AD_CLICK = new EventDispatcher(17);
    public static final EventDispatcher VAST_PROGRESS_SHOW = new EventDispatcher(18);
    public static final EventDispatcher VAST_PLAYER_RELEASE = new EventDispatcher(19);
    /**
     * Op 20 has no case label and relies on the default branch.
     */
    public static final EventDispatcher ELEMENT_RENDER_GONE = new EventDispatcher(20);

    public final int op;

    /**
     * Accepts any int; codes without a case label act like op 20.
     */
    public EventDispatcher(int op) {
        this.op = op;
    }

    @Override
    public void accept(Object target) {
        switch (op) {
            case 0:
                ((BannerView) target).onAdLoaded();
                break;
            case 1:
                ((AdPresenter) target).release();
                break;
            case 2:
                ((VideoViewabilityTracker) target).trackPlayerStateChange();
                break;
            case 3:
                // Takes a plain android WebView; op 13 instead calls destroy on a
                // RichMediaWebView.
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView) target);
                break;
            case 4:
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) target).b.e).goBack();
                break;
            case 5:
                ((ProcessLifecycleOwner.Listener) target).onFirstActivityStarted();
                break;
            case 6:
                ((InterstitialAdPresenter) target).onCloseClicked();
                break;
            case 7:
                // Passes the OMID VideoEvents to a static tracker method, unlike op 9, which calls
                // an instance method on the tracker.
                OMVideoViewabilityTracker.a((VideoEvents) target);
                break;
            case 8:
                ((VideoEvents) target).complete();
                break;
            case 9:
                ((OMVideoViewabilityTracker) target).trackVideoClicked();
                break;
            case 10:
                ((RewardedAdPresenter) target).release();
                break;
            case 11:
                ((MraidInteractor.Callback) target).processHide();
                break;
            case 12:
                // Ops 11 and 12 both take an MraidInteractor.Callback: op 11 calls it directly,
                // while op 12 passes it to a static MraidInteractor method.
                MraidInteractor.r((MraidInteractor.Callback) target);
                break;
            case 13:
                ((RichMediaWebView) target).destroy();
                break;
            case 14:
            {
                RichMediaWebView.Callback cb = (RichMediaWebView.Callback) target;
                // reading the static field initializes the holder class
                int ignored = RichMediaWebView$c.b;
                // The violation type is a fixed string and the second argument is always empty.
                cb.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
                break;
            }
            case 15:
                // Hands the ParseError to a static AdParser method; ViewEventDispatcher op 21
                // accepts the same type and does nothing with it.
                AdParser.c((ParseError) target);
                break;
            case 16:
                DiPlayerLayer.h((DiRegistry) target);
                break;
            case 17:
                ((VastVideoPlayer.EventListener) target).onAdClick();
                break;
            // Counterpart of ViewEventDispatcher op 25, which passes false to the same method on
            // the same view type.
            case 18:
                ((VastVideoPlayerView) target).showProgressIndicator(true);
                break;
            case 19:
            {
                // Steps run in this order: hand field g to PlayerDispatcher.ON_PLAYER_RELEASE
                // through Objects.onNotNull, clear collection i, call a(), then stop and release
                // field a. ViewEventDispatcher op 26 runs only the clear and a() steps.
                final d_2 playerController = (d_2) target;

                Objects.onNotNull(playerController.g, PlayerDispatcher.ON_PLAYER_RELEASE);
                playerController.i.clear();

                playerController.a();

                // Stop and release come last, so the clear and a() calls above run while field a
                // has not yet been released.
                playerController.a.stop();
                playerController.a.release();
                break;
            }
            // Also handles any op without its own label.
            default:
                ((VastElementPresenter.Listener) target).onRenderProcessGone();
                break;
        }
    }
}

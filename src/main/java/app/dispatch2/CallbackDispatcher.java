/*
 * Consumer whose op code, fixed at construction, selects the single call made on each accepted
 * object, so the public constants serve as ready-made callbacks for the action their name gives.
 * The constants cover op 0 to 29 except 7. Op 7, the CookieSyncManager branch, is reachable only
 * by constructing an instance directly. Any code above 28 or below 0 falls through to the
 * VastElementPresenter branch. Each branch casts the argument to the type its action needs, so an
 * object of another type throws ClassCastException. Instances hold no state besides op, so one
 * constant can be shared by many callers.
 */
package app.dispatch2;

import android.webkit.CookieSyncManager;

import com.iab.omid.library.smaato.adsession.AdEvents;
import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.analytics.ViewabilityTracker;
import com.smaato.sdk.core.api.DiApiLayer;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.config.DiConfiguration;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.d_2;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that applies one of several fixed actions, selected by op, to the accepted value.
 */
public final class CallbackDispatcher implements Consumer {
    /**
     * Each constant's name describes the branch its op selects in accept.
     */
    public static final CallbackDispatcher BANNER_LOADER_DESTROY = new CallbackDispatcher(0);
    public static final CallbackDispatcher BANNER_TTL_EXPIRED = new CallbackDispatcher(1);
    public static final CallbackDispatcher AD_LOADER_RELEASE = new CallbackDispatcher(2);
    public static final CallbackDispatcher VIEWABILITY_START = new CallbackDispatcher(3);
    public static final CallbackDispatcher VIDEO_BUFFER_FINISH = new CallbackDispatcher(4);
    public static final CallbackDispatcher API_LAYER_REGISTER = new CallbackDispatcher(5);
    public static final CallbackDispatcher BROWSER_LAYER_REGISTER = new CallbackDispatcher(6);
    /**
     * Op 7 is skipped here, so no constant reaches the CookieSyncManager branch.
     */
    public static final CallbackDispatcher BROWSER_RESUME = new CallbackDispatcher(8);
    public static final CallbackDispatcher CONFIGURATION_REGISTER = new CallbackDispatcher(9);
    public static final CallbackDispatcher RESOURCE_LOADER_REGISTER = new CallbackDispatcher(10);
    public static final CallbackDispatcher TIMER_TIME_PASSED = new CallbackDispatcher(11);
    public static final CallbackDispatcher IMAGE_HIDE_PROGRESS = new CallbackDispatcher(12);
    public static final CallbackDispatcher VIDEO_SKIPPED = new CallbackDispatcher(13);
    public static final CallbackDispatcher VIDEO_BUFFER_START = new CallbackDispatcher(14);
    public static final CallbackDispatcher OM_FIRST_QUARTILE = new CallbackDispatcher(15);
    public static final CallbackDispatcher OM_IMPRESSION = new CallbackDispatcher(16);
    public static final CallbackDispatcher REWARDED_DESTROY = new CallbackDispatcher(17);
    public static final CallbackDispatcher RICH_MEDIA_HIDE_PROGRESS = new CallbackDispatcher(18);
    /**
     * Op 19 shares the branch of op 18, so this constant behaves exactly like
     * RICH_MEDIA_HIDE_PROGRESS.
     */
    public static final CallbackDispatcher RICH_MEDIA_HIDE_PROGRESS_SECOND = new CallbackDispatcher(19);
    public static final CallbackDispatcher MRAID_JS_METHODS = new CallbackDispatcher(20);
    /**
     * Makes the same call as ViewEventDispatcher.MRAID_VISIBILITY_PARAMS.
     */
    public static final CallbackDispatcher MRAID_VISIBILITY_CHECK = new CallbackDispatcher(21);
    public static final CallbackDispatcher CONSUMER_WHATEVER = new CallbackDispatcher(22);
    public static final CallbackDispatcher RICH_MEDIA_WEBVIEW_ERROR = new CallbackDispatcher(23);
    public static final CallbackDispatcher INTERSTITIAL_CLOSE_BUTTON = new CallbackDispatcher(24);
    public static final CallbackDispatcher VIDEO_MODULE_REGISTER = new CallbackDispatcher(25);
    public static final CallbackDispatcher VAST_SKIPPED = new CallbackDispatcher(26);
    public static final CallbackDispatcher VAST_PAUSED = new CallbackDispatcher(27);
    public static final CallbackDispatcher VAST_VIDEO_COMPLETED = new CallbackDispatcher(28);
    /**
     * Op 29 has no case label of its own and is served by the default branch.
     */
    public static final CallbackDispatcher VAST_CONTENT_LOADED = new CallbackDispatcher(29);

    public final int op;

    /**
     * No range check is made: any int is accepted, and values without a case label behave like op
     * 29.
     */
    public CallbackDispatcher(int op) {
        this.op = op;
    }

    @Override
    public void accept(Object target) {
        switch (op) {
            case 0:
                ((BannerViewLoader) target).destroy();
                break;
            case 1:
                ((BannerView) target).onTTLExpired();
                break;
            case 2:
                // The target is the nested AdLoader.d_2 type, not an AdLoader itself.
                AdLoader.a((AdLoader.d_2) target);
                break;
            case 3:
                ((ViewabilityTracker) target).startTracking();
                break;
            case 4:
                ((VideoViewabilityTracker) target).trackBufferFinish();
                break;
            case 5:
                // Ops 5, 6, 9, 10 and 25 all take a DiRegistry and hand it to a static method;
                // only the class named in the branch differs.
                DiApiLayer.d((DiRegistry) target);
                break;
            case 6:
                DiBrowserLayer.d((DiRegistry) target);
                break;
            // Reachable only through an instance built with new CallbackDispatcher(7).
            case 7:
                ((CookieSyncManager) target).startSync();
                break;
            case 8:
                // Uses the same field path, b then e, as EventDispatcher op 4 and
                // ViewEventDispatcher op 5, which call goBack and goForward on it instead of
                // onResume.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) target).b.e).onResume();
                break;
            case 9:
                DiConfiguration.a((DiRegistry) target);
                break;
            case 10:
                DiResourceLoaderLayer.b((DiRegistry) target);
                break;
            case 11:
                ((Timer.Listener) target).onTimePassed();
                break;
            case 12:
                ((StaticImageAdContentView) target).showProgressIndicator(false);
                break;
            // Ops 13 and 14 both expect the OMID VideoEvents object; EventDispatcher op 8 reports
            // completion on the same type.
            case 13:
                ((VideoEvents) target).skipped();
                break;
            case 14:
                ((VideoEvents) target).bufferStart();
                break;
            case 15:
                ((OMVideoViewabilityTracker) target).trackFirstQuartile();
                break;
            case 16:
                ((AdEvents) target).impressionOccurred();
                break;
            case 17:
                ((SMARewardedNetworkEvent) target).onDestroy();
                break;
            // Two labels share one body, so ops 18 and 19 are interchangeable.
            case 18:
            case 19:
                ((RichMediaAdContentView) target).showProgressIndicator(false);
                break;
            case 20:
                MraidJsMethods.f((BiConsumer) target);
                break;
            case 21:
                ((MraidInteractor.Callback) target).processVisibilityParamsCheck();
                break;
            // The wrapped Consumer receives Whatever.INSTANCE as its argument rather than any
            // value from the caller.
            case 22:
                ((Consumer) target).accept(Whatever.INSTANCE);
                break;
            case 23:
                ((RichMediaWebView.Callback) target).onError();
                break;
            case 24:
                ((InterstitialAdPresenter.Listener) target).onShowCloseButton();
                break;
            case 25:
                VideoModuleInterface.D((DiRegistry) target);
                break;
            case 26:
                ((VastVideoPlayer.EventListener) target).onSkipped();
                break;
            // Ops 26 and 27 both expect a VastVideoPlayer.EventListener, the same listener type
            // used by EventDispatcher op 17 and ViewEventDispatcher ops 23 and 24.
            case 27:
                ((VastVideoPlayer.EventListener) target).onPaused();
                break;
            // The target is the nested b_2 type of d_2, not the d_2 controller itself.
            case 28:
                ((d_2.b_2) target).onVideoCompleted();
                break;
            // Catches op 29 and every op without its own label; with an unexpected op and a target
            // of another type, the cast throws ClassCastException.
            default:
                ((VastElementPresenter) target).onContentLoaded();
                break;
        }
    }
}

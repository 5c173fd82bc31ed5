/*
 * Consumer whose op code, fixed at construction, selects one call to make on each accepted object;
 * the public constants cover op 0 to 27, and op 27 is served by the default branch. The actions
 * include viewability and OMID tracking, DiRegistry registration, browser navigation, MRAID and
 * VAST player callbacks, and showing a button. Op 21 casts the value to ParseError and does
 * nothing more. Op 26 clears part of a VAST player controller's state. An argument of the wrong
 * type for its op throws ClassCastException at the cast.
 */
package app.dispatch2;

import android.view.View;
import android.widget.ImageButton;

import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.analytics.ViewabilityTracker;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.repository.DiAdRepository;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.memory.DiLeakProtection;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.interstitial.InterstitialAdActivity$a;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.rewarded.framework.RewardedAdModuleInterface;
import com.smaato.sdk.richmedia.ad.tracker.VisibilityTrackerListener;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.d_2;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that applies one of several fixed actions, selected by op, to the accepted value.
 */
public final class ViewEventDispatcher implements Consumer {
    /**
     * Performs the same action as EventDispatcher.ADPRESENTER_RELEASE.
     */
    public static final ViewEventDispatcher AD_PRESENTER_RELEASE = new ViewEventDispatcher(0);
    /**
     * Always reports BannerError.AD_UNLOADED; this class offers no other error value.
     */
    public static final ViewEventDispatcher BANNER_AD_FAILED = new ViewEventDispatcher(1);
    public static final ViewEventDispatcher VIEWABILITY_PAUSED = new ViewEventDispatcher(2);
    public static final ViewEventDispatcher VIEWABILITY_COMPLETED = new ViewEventDispatcher(3);
    public static final ViewEventDispatcher BROWSER_CLEAR_LISTENER = new ViewEventDispatcher(4);
    public static final ViewEventDispatcher BROWSER_GO_FORWARD = new ViewEventDispatcher(5);
    /**
     * Ops 6, 8, 15 and 22 each pass a DiRegistry to a static method of the class named in their
     * branch.
     */
    public static final ViewEventDispatcher AD_REPOSITORY_REGISTER = new ViewEventDispatcher(6);
    public static final ViewEventDispatcher IMPRESSION_STATE = new ViewEventDispatcher(7);
    public static final ViewEventDispatcher LEAK_PROTECTION_REGISTER = new ViewEventDispatcher(8);
    public static final ViewEventDispatcher IMAGE_IMPRESSION = new ViewEventDispatcher(9);
    public static final ViewEventDispatcher BUTTON_SHOW = new ViewEventDispatcher(10);
    /**
     * Makes the same startTracking call as CallbackDispatcher.VIEWABILITY_START.
     */
    public static final ViewEventDispatcher VIEWABILITY_START_TRACKING = new ViewEventDispatcher(11);
    public static final ViewEventDispatcher VIDEO_MIDPOINT = new ViewEventDispatcher(12);
    public static final ViewEventDispatcher OM_THIRD_QUARTILE = new ViewEventDispatcher(13);
    public static final ViewEventDispatcher OM_BUFFER_FINISH = new ViewEventDispatcher(14);
    public static final ViewEventDispatcher REWARDED_REGISTER = new ViewEventDispatcher(15);
    public static final ViewEventDispatcher BANNER_AD_CLOSED = new ViewEventDispatcher(16);
    public static final ViewEventDispatcher VISIBILITY_HAPPEN = new ViewEventDispatcher(17);
    /**
     * Same call as CallbackDispatcher.MRAID_VISIBILITY_CHECK; op 19 instead passes the callback to
     * a static MraidInteractor method.
     */
    public static final ViewEventDispatcher MRAID_VISIBILITY_PARAMS = new ViewEventDispatcher(18);
    public static final ViewEventDispatcher MRAID_HIDE_CHECK = new ViewEventDispatcher(19);
    public static final ViewEventDispatcher RICH_MEDIA_WEBVIEW_LOADED = new ViewEventDispatcher(20);
    public static final ViewEventDispatcher PARSE_ERROR_IGNORE = new ViewEventDispatcher(21);
    public static final ViewEventDispatcher DIPLAYER_REGISTER_ALT = new ViewEventDispatcher(22);
    public static final ViewEventDispatcher COMPANION_SHOWN = new ViewEventDispatcher(23);
    public static final ViewEventDispatcher VAST_MUTE = new ViewEventDispatcher(24);
    public static final ViewEventDispatcher VAST_PROGRESS_HIDE = new ViewEventDispatcher(25);
    public static final ViewEventDispatcher VAST_PLAYER_CLEAR = new ViewEventDispatcher(26);
    /**
     * Op 27 has no case label and relies on the default branch.
     */
    public static final ViewEventDispatcher CONFIGURATION_CHANGED = new ViewEventDispatcher(27);

    public final int op;

    /**
     * Any int is accepted; codes without a case label behave like op 27.
     */
    public ViewEventDispatcher(int op) {
        this.op = op;
    }

    @Override
    public void accept(Object target) {
        switch (op) {
            case 0:
                ((AdPresenter) target).release();
                break;
            case 1:
                ((BannerView) target).onAdFailedToLoad(BannerError.AD_UNLOADED);
                break;
            case 2:
                ((VideoViewabilityTracker) target).trackPaused();
                break;
            case 3:
                ((VideoViewabilityTracker) target).trackCompleted();
                break;
            // Only writes null to field f of the target; no method is called.
            case 4:
                ((com.smaato.sdk.core.browser.a_2) target).f = null;
                break;
            case 5:
                // Navigates forward through the same field path that EventDispatcher op 4 uses to
                // go back.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) target).b.e).goForward();
                break;
            case 6:
                DiAdRepository.b((DiRegistry) target);
                break;
            case 7:
                ((ImpressionDetector.Callback) target).onImpressionStateDetected();
                break;
            case 8:
                DiLeakProtection.a((DiRegistry) target);
                break;
            case 9:
                ((ImageAdInteractor.Callback) target).onImpressionTriggered();
                break;
            case 10:
            {
                ImageButton button = (ImageButton) target;
                // reading the static field initializes the holder class
                int ignored = InterstitialAdActivity$a.b;
                // No branch of this class sets the button back to hidden.
                button.setVisibility(View.VISIBLE);
                break;
            }
            case 11:
                ((ViewabilityTracker) target).startTracking();
                break;
            case 12:
                ((VideoEvents) target).midpoint();
                break;
            case 13:
                ((OMVideoViewabilityTracker) target).trackThirdQuartile();
                break;
            case 14:
                ((OMVideoViewabilityTracker) target).trackBufferFinish();
                break;
            case 15:
                RewardedAdModuleInterface.b((DiRegistry) target);
                break;
            case 16:
                ((BannerAdPresenter.Listener) target).onAdClosed();
                break;
            case 17:
                ((VisibilityTrackerListener) target).onVisibilityHappen();
                break;
            case 18:
                ((MraidInteractor.Callback) target).processVisibilityParamsCheck();
                break;
            case 19:
                MraidInteractor.H((MraidInteractor.Callback) target);
                break;
            case 20:
                ((RichMediaWebView.Callback) target).onWebViewLoaded();
                break;
            case 21:   // the parse error is ignored
            {
                // The local is never read; only the cast runs, so a value of another type throws
                // ClassCastException.
                ParseError e = (ParseError) target;
            }
            break;
            case 22:
                DiPlayerLayer.i((DiRegistry) target);
                break;
            case 23:
                ((VastVideoPlayer.EventListener) target).onCompanionShown();
                break;
            case 24:
                ((VastVideoPlayer.EventListener) target).onMute();
                break;
            // Counterpart of EventDispatcher op 18, which passes true to the same method.
            case 25:
                ((VastVideoPlayerView) target).showProgressIndicator(false);
                break;
            case 26:
            {
                final d_2 playerController = (d_2) target;
                // Runs the middle steps of EventDispatcher op 19, clearing i and then calling a(),
                // without the g callback and without stopping or releasing field a.
                playerController.i.clear();

                playerController.a();
                break;
            }
            // Also handles any op without its own label.
            default:
                ((VastElementPresenter) target).onConfigurationChanged();
                break;
        }
    }
}

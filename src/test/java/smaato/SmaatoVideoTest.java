/*
 * Tests a set of small forwarding objects (consumers, runnables, click listeners and callbacks)
 * that each pass one call on to a presenter, view, tracker or registry, and checks both the
 * routing and its side effects. Calls are observed in two ways. Proxy spies and overridden methods
 * append names to the shared seen list. Target classes keep a static CALLS log, and rec reads only
 * the last entry of it, which holds a "Class.method" tag followed by the arguments. Order matters:
 * presenter fields must be assigned before the consumers that read them are applied, and seen must
 * be emptied before each asserted step.
 */
package smaato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.webkit.*;

import app.db.TaskRunnable;
import app.dispatch.DispatchAction;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.EventDispatcher;
import app.dispatch2.ResultCallable;
import app.dispatch2.ViewEventDispatcher;
import app.elretec.*;
import app.media.TaggedCallback;

import com.iab.omid.library.smaato.adsession.AdEvents;
import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.ad.BeaconTrackerImpl;
import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.ad.*;
import com.smaato.sdk.core.analytics.*;
import com.smaato.sdk.core.api.*;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.config.DiConfiguration;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.repository.DiAdRepository;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.core.tracker.*;
import com.smaato.sdk.core.util.*;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.memory.DiLeakProtection;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.net.*;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.res.*;
import com.smaato.sdk.richmedia.ad.tracker.VisibilityTrackerListener;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.rewarded.framework.RewardedAdModuleInterface;
import com.smaato.sdk.video.ad.b_2;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.network.VastParsingConsumerFactory;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.build.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.*;
import com.smaato.sdk.video.vast.parser.*;
import com.smaato.sdk.video.vast.player.*;
import com.smaato.sdk.video.vast.tracking.*;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.*;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

import java.io.*;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tracking.PresenterCallback;

/**
 * Robolectric supplies working Android classes such as Context, WebView, Bitmap and
 * CookieSyncManager, so the views and presenters can be built on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SmaatoVideoTest {
    /**
     * Ordered log of calls, filled by spy proxies and by overridden methods. Assertions compare
     * whole lists, so any extra, missing or reordered call fails the test.
     */
    final List<String> seen = new ArrayList<>();
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Read by the stub player's getCurrentVolume; no test assigns it, so it stays at the float
     * default 0f.
     */
    float volume;

    /**
     * Empties the call log before every test, so entries from one test never reach the next.
     */
    @Before
    public void clear() {
        seen.clear();
    }

    /**
     * Returns a dynamic proxy for an interface; Proxy throws IllegalArgumentException for a class.
     * Every call records the method name, plus the argument list when there are arguments, so
     * b(500L, 1000L) is logged as "b[500, 1000]". The handler returns null, so it suits only
     * methods returning void or a reference type; a primitive return would fail on unboxing.
     */
    @SuppressWarnings("unchecked")
    <T> T spy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            // The arguments array is null for calls without arguments, so those record only the
            // bare name, e.g. "onSkipped".
            seen.add(m.getName() + (a == null ? "" : Arrays.asList(a)));
            return null;
        });
    }

    /**
     * Compares only the most recent log entry, element by element, so earlier entries from other
     * steps are ignored. An empty log throws IndexOutOfBoundsException before any comparison is
     * made.
     */
    static void rec(List<Object[]> calls, Object... expected) {
        assertArrayEquals(expected, calls.get(calls.size() - 1));
    }

    /**
     * Clears the log, applies the dispatcher once and requires exactly the expected calls in
     * order. Passing no expected names would assert that nothing was called.
     */
    void check(Consumer dispatcher, Object target, String... expected) {
        seen.clear();
        dispatcher.accept(target);
        assertEquals(Arrays.asList(expected), seen);
    }

    /**
     * Stub player with a fixed position of 500 and duration of 1000, so progress values are known
     * in advance. stop and release log their names so the release order can be asserted.
     */
    final VideoPlayer player = new VideoPlayer() {
        public float getCurrentVolume() { return volume; }
        public long getCurrentPositionMillis() { return 500; }
        public long getDuration() { return 1000; }
        public void stop() { seen.add("stop"); }
        public void release() { seen.add("release"); }
    };

    @Test
    public void videoPlayerPresenterAttachProgressMuteAndRelease() {
        VideoPlayerPresenter p = new VideoPlayerPresenter();
        // The player and both spies are assigned before the view is attached, because the progress
        // and volume steps below call into them.
        p.a = player;
        p.g = spy(VideoPlayerPresenter.b_2.class);
        p.d = spy(VideoPlayerPresenter.ProgressTracker.class);
        VideoPlayerView view = new VideoPlayerView(ctx) {
            public void updateProgressBar(long at, long of) { seen.add("bar" + at + "/" + of); }
        };
        // Mode 0 attaches the view: the presenter then holds it in the weak reference i, the view
        // points back through view.presenter, and the view starts muted.
        new ElreTecViewConsumer(p, 0).accept(view);
        assertSame(view, p.i.get());
        assertSame(p, view.presenter);
        assertTrue(view.muted);

        // A one-element array lets the anonymous creator pass the received listener out, since
        // captured locals must be effectively final.
        VisibilityTrackerListener[] listener = new VisibilityTrackerListener[1];
        VisibilityTracker tracker = new VisibilityTracker() {
            public void destroy() { seen.add("destroy"); }
        };
        // The creator returns the tracker only for the attached view, so the assertSame on p.f
        // also proves that the right view was passed.
        p.c = new VisibilityTrackerCreator() {
            public VisibilityTracker createTracker(android.view.View v, VisibilityTrackerListener l) {
                listener[0] = l;
                return v == view ? tracker : null;
            }
        };
        // Mode 2 creates the visibility tracker for the attached view and stores it in f. The
        // listener it registers is a PresenterCallback bound to p.
        new ElreTecViewConsumer(p, 2).accept(view);
        assertSame(tracker, p.f.get());
        assertSame(p, ((PresenterCallback) listener[0]).presenter);
        // Mode 1 takes the tracker, destroys it and clears f. The log holds only "destroy", so no
        // other call happens on this path.
        new ElreTecViewConsumer(p, 1).accept(tracker);
        assertNull(p.f.get());
        assertEquals(Arrays.asList("destroy"), seen);

        seen.clear();
        // First tick: position 500 from the stub is stored in j, then three calls follow in fixed
        // order. The d spy gets b(500, 1000), the view bar becomes 500/1000, and the g spy gets
        // onProgressChange(500, view).
        new ProgressActionListener(p).doAction();
        assertEquals(500, p.j);
        assertEquals(Arrays.asList("b[500, 1000]", "bar500/1000", "onProgressChange" + Arrays.asList(500L, view)), seen);
        seen.clear();
        // Second tick: the stub is still at 500 and j already holds 500, and the test asserts that
        // no call at all is made.
        new ProgressActionListener(p).doAction();
        assertTrue(seen.isEmpty());

        // A volume of 0.5 unmutes the view and reports onUnmuted, and 0 mutes it again and reports
        // onMuted. The log shows both callbacks in that order.
        new VolumeChangeListener(p).onVolumeChanged(0.5f);
        assertEquals(false, view.muted);
        new VolumeChangeListener(p).onVolumeChanged(0f);
        assertTrue(view.muted);
        assertEquals(Arrays.asList("onUnmuted", "onMuted"), seen);

        // Anonymous subclass that logs calls to a(), so the release sequences below can show where
        // a() runs.
        d_2 q = new d_2() {
            public void a() { seen.add("a"); }
        };
        q.a = player;
        q.g = spy(d_2.b_2.class);
        q.i = new WeakReference<>(view);
        // Dispatcher 26 calls a() and clears the weak view reference.
        check(new ViewEventDispatcher(26), q, "a");
        assertNull(q.i.get());
        // The reference is restored because the previous step cleared it; the release step must be
        // seen to clear it again.
        q.i = new WeakReference<>(view);
        // Release order: the onReleased callback comes first, then a(), then the player's stop and
        // finally its release.
        check(EventDispatcher.VAST_PLAYER_RELEASE, q, "onReleased", "a", "stop", "release");
        assertNull(q.i.get());
        check(CallbackDispatcher.VAST_VIDEO_COMPLETED, q.g, "onVideoCompleted");

        // Only getSurface on the holder is recorded. The holder spy returns null for it, and the
        // listener spy records no call.
        SurfaceHolder holder = spy(SurfaceHolder.class);
        check(new SurfaceChangeConsumer(holder, 2, 3), spy(VastSurfaceHolder.OnSurfaceChangedListener.class), "getSurface");
    }

    /**
     * Builds a presenter factory whose sub-factories return their result only when handed the
     * exact logger, scenario and api instances, so a wrong argument shows up as a null field in
     * the built presenter.
     */
    @Test
    public void vastPresenterBuildAndParsingSteps() throws Exception {
        Logger logger = new Logger() { };
        SomaApiContext api = new SomaApiContext(new ApiAdRequest(), null);
        VastScenario scenario = new VastScenario();
        scenario.vastMediaFileScenario = new VastMediaFileScenario();
        VastElementPresenter companion = spy(VastElementPresenter.class), icon = spy(VastElementPresenter.class);
        StateMachine<a_2, com.smaato.sdk.video.vast.player.b_2> machine = new StateMachine<>();
        VastPresenterFactory factory = new VastPresenterFactory(
                new PlayerDependencies(new VideoPlayerPreparer(), new VisibilityTrackerCreator(), new RepeatableActionFactory()),
                new CompanionPresenterFactory() {
                    public VastElementPresenter create(Logger l, VastScenario s, SomaApiContext c) {
                        return l == logger && s == scenario && c == api ? companion : null;
                    }
                },
                new IconPresenterFactory() {
                    public VastElementPresenter create(Logger l, VastMediaFileScenario s, SomaApiContext c) {
                        return l == logger && s == scenario.vastMediaFileScenario && c == api ? icon : null;
                    }
                },
                new VisibilityTrackerCreator(),
                new VastVideoPlayerStateMachineFactory() {
                    public StateMachine<a_2, com.smaato.sdk.video.vast.player.b_2> create(VastScenario s) {
                        return s == scenario ? machine : null;
                    }
                });
        VastVideoPlayerModel model = new VastVideoPlayerModel();
        List<Either> out = new ArrayList<>();
        // The consumer receives an Either of a VideoPlayerPresenter or an Exception and hands its
        // own Either to the lambda, which collects it into out.
        PresenterCreationConsumer creation = new PresenterCreationConsumer(factory, logger, api, scenario, model, v -> out.add((Either) v));
        Exception failure = new Exception("no player");
        // The failure path forwards the very same Exception instance, without wrapping it.
        creation.accept(Either.right(failure));
        assertSame(failure, out.get(0).right());
        VideoPlayerPresenter vp = new VideoPlayerPresenter();
        // The success path builds a VastVideoPlayerPresenter whose six fields all come from the
        // inputs, in the order checked below.
        creation.accept(Either.left(vp));
        VastVideoPlayerPresenter built = (VastVideoPlayerPresenter) out.get(1).left();
        assertArrayEquals(new Object[]{logger, model, companion, icon, vp, machine},
                new Object[]{built.logger, built.model, built.companionPresenter, built.iconPresenter, built.videoPlayerPresenter, built.stateMachine});

        b_2 builder = new b_2();
        AdPresenterBuilder.Listener listener = spy(AdPresenterBuilder.Listener.class);
        VastResult result = new VastResult();
        // DispatchAction built with a b_2 forwards builder, api, listener and result to b_2.a.
        new DispatchAction(builder, api, listener).accept(result);
        rec(b_2.CALLS, "b_2.a", builder, api, listener, result);
        VastVideoPlayerCreator creator = new VastVideoPlayerCreator();
        Either either = Either.left(vp);
        // The same class, built with a player creator, forwards instead to
        // VastVideoPlayerCreator.a; which target runs follows from the constructor arguments.
        new DispatchAction(creator, logger, creation).accept(either);
        rec(VastVideoPlayerCreator.CALLS, "VastVideoPlayerCreator.a", creator, logger, creation, either);

        // With two functions, apply chains them left to right: "x" becomes "x1" and then "x12".
        assertEquals("x12", new TaggedCallback((CheckedFunction) v -> v + "1", (CheckedFunction) v -> v + "2").apply("x"));
        // With two consumers, both receive the same value in order, giving "1v" and then "2v".
        new TaggedCallback((NonNullConsumer) v -> seen.add("1" + v), (NonNullConsumer) v -> seen.add("2" + v)).accept("v");
        assertEquals(Arrays.asList("1v", "2v"), seen);
        ParseResult parsed = new ParseResult();
        List types = Collections.singletonList("image/png");
        Task.Listener taskListener = spy(Task.Listener.class);
        Task task = new Task();
        // Each TaggedCallback pairing below routes accept to a different static parser or factory
        // method, selected by the types given to the constructor; rec checks the tag and the
        // forwarded arguments.
        new TaggedCallback(taskListener, task).accept(parsed);
        rec(VastParsingConsumerFactory.CALLS, "VastParsingConsumerFactory.b", taskListener, task, parsed);
        HashSet set = new HashSet();
        new TaggedCallback(set, creation).accept(result);
        rec(VastTreeBuilder.CALLS, "VastTreeBuilder.a", set, creation, result);
        Ad.Builder ad = new Ad.Builder();
        new TaggedCallback(ad, types).accept(parsed);
        rec(AdParser.CALLS, "AdParser.b", ad, types, parsed);
        Companion.Builder comp = new Companion.Builder();
        new TaggedCallback(comp, types).accept(parsed);
        rec(CompanionParser.CALLS, "CompanionParser.c", comp, types, parsed);
        Icon.Builder ic = new Icon.Builder();
        new TaggedCallback(ic, types).accept(parsed);
        rec(IconParser.CALLS, "IconParser.a", ic, types, parsed);
        VideoClicks.Builder clicks = new VideoClicks.Builder();
        new TaggedCallback(clicks, types).accept(parsed);
        rec(VideoClicksParser.CALLS, "VideoClicksParser.e", clicks, types, parsed);
        ParseError error = new ParseError();
        // The parse-error dispatcher forwards the error to AdParser.c.
        EventDispatcher.VAST_PARSE_ERROR.accept(error);
        rec(AdParser.CALLS, "AdParser.c", error);
        // The ignoring dispatcher accepts the error; nothing is asserted beyond the absence of an
        // exception.
        ViewEventDispatcher.PARSE_ERROR_IGNORE.accept(error);

        VastBeaconTracker beacons = new VastBeaconTracker();
        VastBeaconEvent event = new VastBeaconEvent();
        PlayerState state = new PlayerState();
        // This TaskRunnable, from the db package, forwards its three constructor values to
        // VastBeaconTracker.a on run.
        new TaskRunnable(beacons, event, state).run();
        rec(VastBeaconTracker.CALLS, "VastBeaconTracker.a", beacons, event, state);
        VastEventTracker events = new VastEventTracker();
        // With an event tracker and a set, it forwards to VastEventTracker.b instead.
        new TaskRunnable(events, set, state).run();
        rec(VastEventTracker.CALLS, "VastEventTracker.b", events, set, state);
    }

    @Test
    public void vastViewsSurfacesAndPlayerEvents() {
        VideoPlayerPresenter p = new VideoPlayerPresenter();
        VideoPlayerView view = new VideoPlayerView(ctx);
        VastElementView element = new VastElementView(ctx);
        VastVideoPlayerPresenter vastPresenter = new VastVideoPlayerPresenter();
        // This is the elretec TaskRunnable, a different class from the one above. With one target,
        // run calls that target's own logged method.
        new app.elretec.TaskRunnable(vastPresenter).run();
        rec(VastVideoPlayerPresenter.CALLS, "VastVideoPlayerPresenter.c", vastPresenter);
        new app.elretec.TaskRunnable(view).run();
        rec(VideoPlayerView.CALLS, "VideoPlayerView.n", view);
        new app.elretec.TaskRunnable(element).run();
        rec(VastElementView.CALLS, "VastElementView.b", element);
        // The mode number picks the method: 0 calls g and 1 calls i, with the clicked view as
        // argument.
        new PlayerClickListener(view, 0).onClick(element);
        rec(VideoPlayerView.CALLS, "VideoPlayerView.g", view, element);
        new PlayerClickListener(view, 1).onClick(element);
        rec(VideoPlayerView.CALLS, "VideoPlayerView.i", view, element);
        // The boolean is forwarded unchanged; the receiving method depends on the view type, f for
        // a player view and d for a VAST player view.
        new PlayerVisibilityRunnable(view, true).run();
        rec(VideoPlayerView.CALLS, "VideoPlayerView.f", view, true);
        VastVideoPlayerView vastView = new VastVideoPlayerView(ctx) {
            public void showProgressIndicator(boolean show) { seen.add("progress" + show); }
        };
        new PlayerVisibilityRunnable(vastView, false).run();
        rec(VastVideoPlayerView.CALLS, "VastVideoPlayerView.d", vastView, false);
        // Width 4 and height 3 are passed in constructor order to the target's a method.
        new ViewLayoutRunnable(view, 4, 3).run();
        rec(VideoPlayerView.CALLS, "VideoPlayerView.a", view, 4, 3);
        new ViewLayoutRunnable(element, 4, 3).run();
        rec(VastElementView.CALLS, "VastElementView.a", element, 4, 3);
        // The cast picks the Surface constructor; the null surface is forwarded as-is to
        // VideoPlayerView.h along with the size and presenter.
        new SurfaceChangeConsumer((Surface) null, 4, 3).accept(p);
        rec(VideoPlayerView.CALLS, "VideoPlayerView.h", null, 4, 3, p);
        new SurfaceChangeConsumer(view, 4, 3).accept(p);
        rec(VideoPlayerView.CALLS, "VideoPlayerView.k", view, 4, 3, p);
        // Mode 0 forwards to l and mode 1 to e, each with the null surface and the presenter.
        new SurfaceConsumer(null, 0).accept(p);
        rec(VideoPlayerView.CALLS, "VideoPlayerView.l", null, p);
        new SurfaceConsumer(null, 1).accept(p);
        rec(VideoPlayerView.CALLS, "VideoPlayerView.e", null, p);

        // Each constant dispatcher below calls exactly one listener method, which check proves by
        // comparing the whole log.
        VastVideoPlayer.EventListener events = spy(VastVideoPlayer.EventListener.class);
        check(CallbackDispatcher.VAST_SKIPPED, events, "onSkipped");
        check(CallbackDispatcher.VAST_PAUSED, events, "onPaused");
        check(ViewEventDispatcher.COMPANION_SHOWN, events, "onCompanionShown");
        check(ViewEventDispatcher.VAST_MUTE, events, "onMute");
        check(EventDispatcher.VAST_AD_CLICK, events, "onAdClick");
        // The hide and show dispatchers call showProgressIndicator with false and true, which the
        // override logs as "progressfalse" and "progresstrue".
        check(ViewEventDispatcher.VAST_PROGRESS_HIDE, vastView, "progressfalse");
        check(EventDispatcher.VAST_PROGRESS_SHOW, vastView, "progresstrue");
        VastElementPresenter elementPresenter = spy(VastElementPresenter.class);
        check(CallbackDispatcher.VAST_CONTENT_LOADED, elementPresenter, "onContentLoaded");
        check(ViewEventDispatcher.CONFIGURATION_CHANGED, elementPresenter, "onConfigurationChanged");
        check(EventDispatcher.ELEMENT_RENDER_GONE, spy(VastElementPresenter.Listener.class), "onRenderProcessGone");
    }

    @Test
    public void viewabilityAndOmidEvents() {
        // The anonymous trackers override only the methods that are expected to be hit, so each
        // check shows which method a dispatcher calls.
        VideoViewabilityTracker video = new VideoViewabilityTracker() {
            public void trackBufferFinish() { seen.add("buffer"); }
            public void trackPaused() { seen.add("paused"); }
            public void trackCompleted() { seen.add("completed"); }
            public void trackPlayerStateChange() { seen.add("state"); }
        };
        ViewabilityTracker viewability = new ViewabilityTracker() {
            public void startTracking() { seen.add("start"); }
        };
        OMVideoViewabilityTracker om = new OMVideoViewabilityTracker() {
            public void trackFirstQuartile() { seen.add("first"); }
            public void trackThirdQuartile() { seen.add("third"); }
            public void trackBufferFinish() { seen.add("omBuffer"); }
            public void trackVideoClicked() { seen.add("clicked"); }
        };
        // Two distinct dispatcher constants both end in startTracking.
        check(CallbackDispatcher.VIEWABILITY_START, viewability, "start");
        check(ViewEventDispatcher.VIEWABILITY_START_TRACKING, viewability, "start");
        check(CallbackDispatcher.VIDEO_BUFFER_FINISH, video, "buffer");
        check(ViewEventDispatcher.VIEWABILITY_PAUSED, video, "paused");
        check(ViewEventDispatcher.VIEWABILITY_COMPLETED, video, "completed");
        check(EventDispatcher.VIEWABILITY_PLAYER_STATE, video, "state");
        check(CallbackDispatcher.OM_FIRST_QUARTILE, om, "first");
        check(ViewEventDispatcher.OM_THIRD_QUARTILE, om, "third");
        check(ViewEventDispatcher.OM_BUFFER_FINISH, om, "omBuffer");
        check(EventDispatcher.OM_VIDEO_CLICKED, om, "clicked");
        check(ViewEventDispatcher.IMPRESSION_STATE, spy(ImpressionDetector.Callback.class), "onImpressionStateDetected");
        check(ViewEventDispatcher.IMAGE_IMPRESSION, spy(ImageAdInteractor.Callback.class), "onImpressionTriggered");
        VideoEvents videoEvents = new VideoEvents();
        // The four dispatchers run in array order, and VideoEvents keeps the event names in its
        // events list, so the assertion checks both mapping and order.
        for (Consumer c : new Consumer[]{CallbackDispatcher.VIDEO_SKIPPED, CallbackDispatcher.VIDEO_BUFFER_START,
                ViewEventDispatcher.VIDEO_MIDPOINT, EventDispatcher.VIDEO_COMPLETE}) {
            c.accept(videoEvents);
        }
        assertEquals(Arrays.asList("skipped", "bufferStart", "midpoint", "complete"), videoEvents.events);
        AdEvents adEvents = new AdEvents();
        CallbackDispatcher.OM_IMPRESSION.accept(adEvents);
        assertEquals(Arrays.asList("impressionOccurred"), adEvents.events);
        // Attaching forwards the VideoEvents instance to the static OMVideoViewabilityTracker.a.
        EventDispatcher.OM_VIDEO_ATTACH.accept(videoEvents);
        rec(OMVideoViewabilityTracker.CALLS, "OMVideoViewabilityTracker.a", videoEvents);
    }

    @Test
    public void diModulesRegisterWithTheRegistry() {
        // Each register constant passes the registry to one module's static registration method.
        // The two player-layer constants reach different methods, i and h.
        DiRegistry r = new DiRegistry();
        CallbackDispatcher.API_LAYER_REGISTER.accept(r);
        rec(DiApiLayer.CALLS, "DiApiLayer.d", r);
        CallbackDispatcher.BROWSER_LAYER_REGISTER.accept(r);
        rec(DiBrowserLayer.CALLS, "DiBrowserLayer.d", r);
        CallbackDispatcher.CONFIGURATION_REGISTER.accept(r);
        rec(DiConfiguration.CALLS, "DiConfiguration.a", r);
        CallbackDispatcher.RESOURCE_LOADER_REGISTER.accept(r);
        rec(DiResourceLoaderLayer.CALLS, "DiResourceLoaderLayer.b", r);
        CallbackDispatcher.VIDEO_MODULE_REGISTER.accept(r);
        rec(VideoModuleInterface.CALLS, "VideoModuleInterface.D", r);
        ViewEventDispatcher.AD_REPOSITORY_REGISTER.accept(r);
        rec(DiAdRepository.CALLS, "DiAdRepository.b", r);
        ViewEventDispatcher.LEAK_PROTECTION_REGISTER.accept(r);
        rec(DiLeakProtection.CALLS, "DiLeakProtection.a", r);
        ViewEventDispatcher.REWARDED_REGISTER.accept(r);
        rec(RewardedAdModuleInterface.CALLS, "RewardedAdModuleInterface.b", r);
        ViewEventDispatcher.DIPLAYER_REGISTER_ALT.accept(r);
        rec(DiPlayerLayer.CALLS, "DiPlayerLayer.i", r);
        EventDispatcher.DIPLAYER_REGISTER.accept(r);
        rec(DiPlayerLayer.CALLS, "DiPlayerLayer.h", r);
    }

    @Test
    public void inAppBrowserResumesForwardsAndGoesBack() {
        // Creates the cookie sync manager from the application context and passes it to the
        // dispatcher with code 7; no effect of this call is asserted.
        new CallbackDispatcher(7).accept(CookieSyncManager.createInstance(ctx));
        com.smaato.sdk.core.browser.a_2 browser = new com.smaato.sdk.core.browser.a_2();
        // WebView subclass that logs the three navigation calls, so their order can be checked.
        browser.b.e = new WebView(ctx) {
            public void onResume() { seen.add("onResume"); }
            public void goForward() { seen.add("goForward"); }
            public void goBack() { seen.add("goBack"); }
        };
        // f is made non-null so that clearing it can be observed.
        browser.f = new Object();
        CallbackDispatcher.BROWSER_RESUME.accept(browser);
        ViewEventDispatcher.BROWSER_GO_FORWARD.accept(browser);
        EventDispatcher.BROWSER_GO_BACK.accept(browser);
        // Clearing the listener nulls f and makes no WebView call, since the log holds only the
        // three navigation entries.
        ViewEventDispatcher.BROWSER_CLEAR_LISTENER.accept(browser);
        assertEquals(Arrays.asList("onResume", "goForward", "goBack"), seen);
        assertNull(browser.f);
        // Without a WebView, resume dereferences null and throws NullPointerException.
        browser.b.e = null;
        assertThrows(NullPointerException.class, () -> CallbackDispatcher.BROWSER_RESUME.accept(browser));
    }

    @Test
    public void releaseAndLifecycleOps() throws Exception {
        AdLoader.d_2 loader = new AdLoader.d_2();
        CallbackDispatcher.AD_LOADER_RELEASE.accept(loader);
        rec(AdLoader.CALLS, "AdLoader.a", loader);
        check(CallbackDispatcher.TIMER_TIME_PASSED, spy(Timer.Listener.class), "onTimePassed");
        check(CallbackDispatcher.IMAGE_HIDE_PROGRESS, new StaticImageAdContentView(ctx) {
            public void showProgressIndicator(boolean show) { seen.add("progress" + show); }
        }, "progressfalse");
        check(CallbackDispatcher.REWARDED_DESTROY, new SMARewardedNetworkEvent() {
            public void onDestroy() { seen.add("onDestroy"); }
        }, "onDestroy");
        // The expected entry is built from the toString of Whatever.INSTANCE, which is the single
        // argument the dispatcher passes.
        check(CallbackDispatcher.CONSUMER_WHATEVER, spy(Consumer.class), "accept[" + Whatever.INSTANCE + "]");
        check(ViewEventDispatcher.AD_PRESENTER_RELEASE, spy(AdPresenter.class), "release");
        check(EventDispatcher.ADPRESENTER_RELEASE, spy(BannerAdPresenter.class), "release");
        check(EventDispatcher.REWARDED_RELEASE, spy(RewardedAdPresenter.class), "release");
        check(EventDispatcher.LIFECYCLE_FIRST_ACTIVITY, spy(ProcessLifecycleOwner.Listener.class), "onFirstActivityStarted");
        Throwable t = new IllegalStateException();
        // Given a Throwable, ResultCallable returns a Flow carrying that same instance as its
        // error.
        assertSame(t, ((Flow) new ResultCallable(t).call()).error);
    }

    /**
     * Native graphics mode makes Bitmap compression and decoding produce real pixel data instead
     * of shadow stubs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageDownloadDecodesPngAndClosesTheResponse() throws Exception {
        // Two temporary files: a real 1x1 PNG and a text file that cannot be decoded.
        File png = File.createTempFile("pixel", ".png"), text = File.createTempFile("text", ".txt");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(text.toPath(), "not an image".getBytes());
        ImageLoaderImpl loader = new ImageLoaderImpl();
        // Each response is wrapped so that close logs "closed" before delegating, which shows the
        // loader closes the response on both paths.
        loader.httpClient = new HttpClient() {
            public Call newCall(Request request) {
                return new Call(request) {
                    public Response execute() throws IOException {
                        return new Response(super.execute().body().source()) {
                            public void close() throws IOException { seen.add("closed"); super.close(); }
                        };
                    }
                };
            }
        };
        ImageLoaderImpl.b_2 load = new ImageLoaderImpl.b_2();
        // The outer loader and the file URL are set directly on the load task before it is called.
        load.this$0 = loader;
        load.a = png.toURI().toString();
        // A decodable file yields a 1x1 bitmap.
        Bitmap bitmap = (Bitmap) new ResultCallable(load).call();
        assertEquals(1, bitmap.getWidth());
        assertEquals(1, bitmap.getHeight());
        load.a = text.toURI().toString();
        // An undecodable file yields null instead of throwing, and both calls closed their
        // responses.
        assertNull(new ResultCallable(load).call());
        assertEquals(Arrays.asList("closed", "closed"), seen);

        Throwable err = new IOException("gone");
        // Invoking with an error reports onFailure with the task's URL and the error, so the third
        // entry is the URL followed by "gone".
        new TaggedCallback(load, new ImageTarget() {
            public void onFailure(String url, Throwable e) { seen.add(url + e.getMessage()); }
        }).invoke(err);
        assertEquals(load.a + "gone", seen.get(2));
        BeaconTrackerImpl beacons = new BeaconTrackerImpl();
        Request beacon = Request.get("http://127.0.0.1/beacon");
        // invoke with no arguments forwards the beacon tracker and the request to
        // BeaconTrackerImpl.a.
        new TaggedCallback(beacons, beacon).invoke();
        rec(BeaconTrackerImpl.CALLS, "BeaconTrackerImpl.a", beacons, beacon);
    }
}

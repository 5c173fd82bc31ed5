/*
 * Robolectric tests for wrapper and dispatcher classes that forward into the ad SDK's classes.
 * Most checks read the static CALLS list of the SDK class that was reached and compare its latest
 * record: a method tag followed by the forwarded arguments in order. This shows that one wrapper
 * class built with different argument types reaches different methods. The constant dispatchers
 * (EventDispatcher, CallbackDispatcher, ViewEventDispatcher) are fed a Recorder or real views, and
 * their effect is read from the log or from view state.
 */
package smaato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.banner.widget.BlockingUtils;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.KeyValuePairs;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdPresenterBuilderException;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.deeplink.LinkResolverFromApi30On;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.network.execution.NetworkActions;
import com.smaato.sdk.core.network.execution.NetworkTask;
import com.smaato.sdk.core.network.execution.RedirectConnection;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.interstitial.AdEvent;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialEventsCache;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.smaato.sdk.richmedia.ad.RichMediaAdResponse;
import com.smaato.sdk.richmedia.ad.c_2;
import com.smaato.sdk.richmedia.ad.tracker.VisibilityTrackerListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.adconfig.AdConfigFactory;
import app.adconfig.AdConfigModule;
import app.db.TaskRunnable;
import app.dispatch.DispatchAction;
import app.dispatch2.BannerActionRunnable;
import app.dispatch2.BannerLoaderConsumer;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.EventDispatcher;
import app.dispatch2.ResultCallable;
import app.dispatch2.ViewEventDispatcher;
import app.interstitial.PresenterStore;
import app.media.TaggedCallback;
import app.ui.listeners.ActionClickListener;
import interstitial.AdCache;
import richmedia.RichMediaLoader;
import richmedia.WebViewCallback;

@RunWith(RobolectricTestRunner.class)
public class SmaatoInternalsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled by Recorder and by the local listeners. JUnit makes a new instance for each test, so
     * it starts empty every time.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * CALLS lists are static and never cleared here, so they grow across tests and only their tail
     * belongs to the current test.
     */
    private static Object[] last(List<Object[]> calls) {
        return calls.get(calls.size() - 1);
    }

    /** Records the SDK callbacks the dispatchers reach. */
    private class Recorder implements InterstitialAdPresenter, InterstitialAdPresenter.Listener, BannerAdPresenter.Listener,
            MraidInteractor.Callback, RichMediaWebView.Callback, VisibilityTrackerListener {
        public void release() { log.add("release"); }
        public void onCloseClicked() { log.add("closeClicked"); }
        public void onShowCloseButton() { log.add("showClose"); }
        public void onAdClosed() { log.add("adClosed"); }
        public void processVisibilityParamsCheck() { log.add("visibilityCheck"); }
        public void processHide() { log.add("hide"); }
        public void onError() { log.add("error"); }
        public void onWebViewLoaded() { log.add("loaded"); }
        /**
         * A violation is logged as type, a bar and the message, so an empty message leaves a
         * trailing bar, as the unload dialog check below expects.
         */
        public void onAdViolation(String type, String message) { log.add(type + "|" + message); }
        public void onVisibilityHappen() { log.add("visible"); }
    }

    @Test
    public void deepLinkAndUrlLauncher() {
        LinkHandlerImpl h = new LinkHandlerImpl();
        SmaDeepLink l = new SmaDeepLink();
        IntentLauncher i = new IntentLauncher() { };
        // Used as a function, this DispatchAction returns the record LinkHandlerImpl.b produced,
        // and that same array is the one added to its CALLS.
        Object result = new DispatchAction(h, l, i).apply(Boolean.TRUE);
        assertArrayEquals(new Object[]{"LinkHandlerImpl.b", h, l, i, Boolean.TRUE}, (Object[]) result);
        assertSame(result, last(LinkHandlerImpl.CALLS));

        LinkResolverFromApi30On r = new LinkResolverFromApi30On();
        SomaApiContext c = new SomaApiContext(new ApiAdRequest(), null);
        Runnable ok = () -> log.add("ok");
        Runnable fail = () -> log.add("fail");
        // The same DispatchAction class, built from a resolver, a URL and a context, offers
        // launchUrl instead. It passes all six values to LinkResolverFromApi30On.a in order.
        new DispatchAction(r, "https://example.org/x", c).launchUrl(app, ok, fail);
        assertArrayEquals(new Object[]{"LinkResolverFromApi30On.a", r, "https://example.org/x", c, app, ok, fail},
                last(LinkResolverFromApi30On.CALLS));

        Throwable t = new IllegalStateException();
        // TaggedCallback over a handler and a URL sends a failure to LinkHandlerImpl.l with the
        // throwable added last.
        Object failed = new TaggedCallback(h, "u").apply(t);
        assertArrayEquals(new Object[]{"LinkHandlerImpl.l", h, "u", t}, (Object[]) failed);
    }

    @Test
    public void bannerLoadAndState() throws Exception {
        // onTTLExpired is overridden so the TTL dispatcher's effect shows up in log.
        BannerView view = new BannerView(app) {
            @Override
            public void onTTLExpired() { log.add("ttl"); }
        };
        BannerViewLoader b = new BannerViewLoader(view);
        KeyValuePairs kv = new KeyValuePairs();
        BannerViewLoader.d_2 d = new BannerViewLoader.d_2();
        AdSettings s = new AdSettings();
        // Applying the settings forwards to BannerViewLoader.m with the key-value pairs, the d_2
        // instance and the settings, in that order.
        assertArrayEquals(new Object[]{"BannerViewLoader.m", b, kv, d, s}, (Object[]) new DispatchAction(b, kv, d).apply(s));
        Recorder p = new Recorder();
        // The int given to BannerLoaderConsumer picks the action: 0 passes the presenter to
        // BannerViewLoader.n, and 1, used below, makes the banner visible.
        new BannerLoaderConsumer(b, 0).accept(p);
        assertArrayEquals(new Object[]{"BannerViewLoader.n", b, p}, last(BannerViewLoader.CALLS));
        // ResultCallable over the d_2 instance returns the record from BannerViewLoader.f.
        assertArrayEquals(new Object[]{"BannerViewLoader.f", d}, (Object[]) new ResultCallable(d).call());

        view.setVisibility(View.GONE);
        new BannerLoaderConsumer(b, 1).accept(d);
        // Visibility is checked only after the main looper is idled, so work that mode 1 queued
        // there has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        // The failure dispatcher hides the banner and the loaded dispatcher shows it again.
        ViewEventDispatcher.BANNER_AD_FAILED.accept(view);
        assertEquals(View.GONE, view.getVisibility());
        EventDispatcher.BANNER_AD_LOADED.accept(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        CallbackDispatcher.BANNER_TTL_EXPIRED.accept(view);
        ViewEventDispatcher.BANNER_AD_CLOSED.accept(p);
        // log holds only ttl and adClosed, so none of the visibility dispatchers called into the
        // Recorder.
        assertEquals(Arrays.asList("ttl", "adClosed"), log);
        CallbackDispatcher.BANNER_LOADER_DESTROY.accept(b);
        // Destroying the loader clears its bannerView reference.
        assertNull(b.bannerView);

        String[] names = {"BannerView.b", "BannerView.c", "BannerView.m", "BannerView.k"};
        // Op codes 0 to 3 each pass the view to one BannerView method, matching the order of
        // names.
        for (int op = 0; op < 4; op++) {
            new BannerActionRunnable(view, op).run();
            assertArrayEquals(new Object[]{names[op], view}, last(BannerView.CALLS));
        }
        // Op 4 removes the banner's child views, so a child is added first to make the removal
        // visible.
        view.addView(new View(app));
        new BannerActionRunnable(view, 4).run();
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void blockingThreadAndNetworkTaskHelpers() throws Exception {
        AtomicReference<Object> ref = new AtomicReference<>();
        NullableSupplier<Object> ns = () -> "v";
        CountDownLatch latch = new CountDownLatch(1);
        // invoke calls BlockingUtils.a, which here stores the supplier's value in ref and counts
        // the latch down to zero.
        new DispatchAction(ref, ns, latch).invoke();
        assertArrayEquals(new Object[]{"BlockingUtils.a", ref, ns, latch}, last(BlockingUtils.CALLS));
        assertEquals("v", ref.get());
        assertEquals(0, latch.getCount());

        Supplier<Object> sup = () -> "w";
        NetworkTask task = new NetworkTask();
        com.smaato.sdk.core.util.fi.Consumer<Object> sink = v -> log.add(String.valueOf(v));
        // TaskRunnable picks its target from the argument types: a supplier, task and consumer go
        // to NetworkTask.b; a reference, supplier and AtomicBoolean go to Threads.a; a reference,
        // nullable supplier and latch go to Threads.d.
        new TaskRunnable(sup, task, sink).run();
        assertArrayEquals(new Object[]{"NetworkTask.b", sup, task, sink}, last(NetworkTask.CALLS));
        AtomicBoolean done = new AtomicBoolean();
        new TaskRunnable(ref, sup, done).run();
        assertArrayEquals(new Object[]{"Threads.a", ref, sup, done}, last(Threads.CALLS));
        new TaskRunnable(ref, ns, latch).run();
        assertArrayEquals(new Object[]{"Threads.d", ref, ns, latch}, last(Threads.CALLS));

        AtomicReference<Runnable> scheduled = new AtomicReference<>();
        // ResultCallable over an AtomicReference returns whatever Runnable the reference holds
        // when call runs, which is null before anything is set.
        ResultCallable read = new ResultCallable(scheduled);
        assertNull(read.call());
        Runnable job = () -> { };
        scheduled.set(job);
        assertSame(job, read.call());

        RedirectConnection conn = (url, attempt) -> null;
        // go passes the URL and the attempt number 2 to NetworkActions.f, after ref and the
        // connection.
        new TaggedCallback(ref, conn).go("u", 2);
        assertArrayEquals(new Object[]{"NetworkActions.f", ref, conn, "u", 2}, last(NetworkActions.CALLS));
    }

    @Test
    public void interstitialStoreAndEvents() {
        AdCache cache = new AdCache();
        UUID u = UUID.randomUUID();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // DispatchAction over the cache works like a put: it returns the presenter stored before
        // for that UUID, null on first use, and keeps the new one.
        assertNull(new DispatchAction(cache, u, first).get());
        assertSame(first, new DispatchAction(cache, u, second).get());
        assertSame(second, cache.cache.get(u));

        PresenterStore store = new PresenterStore();
        store.presenters.put(u, first);
        // TaggedCallback over the store removes the presenter and returns it, leaving the store
        // empty.
        assertSame(first, new TaggedCallback(store, u).get());
        assertTrue(store.presenters.isEmpty());

        InterstitialEventsCache events = new InterstitialEventsCache();
        EventListener listener = new EventListener() { };
        AdEvent event = new AdEvent();
        InterstitialCsmAdPresenter csm = new InterstitialCsmAdPresenter() { };
        InterstitialRequestError error = new InterstitialRequestError();
        // Each argument combination reaches a different InterstitialEventsCache method: a string
        // with an AdEvent goes to b, a listener with a presenter to a, a listener with a CSM
        // presenter to d, and a string with an error to e. Recorder implements several interfaces,
        // so the cast on first picks the presenter overload.
        new TaskRunnable(events, "space", event).run();
        new TaskRunnable(events, listener, (InterstitialAdPresenter) first).run();
        new TaskRunnable(events, listener, csm).run();
        new TaskRunnable(events, "space", error).run();
        List<Object[]> calls = InterstitialEventsCache.CALLS;
        // The records are read from the tail backwards, with the first call four places from the
        // end.
        assertArrayEquals(new Object[]{"InterstitialEventsCache.b", events, "space", event}, calls.get(calls.size() - 4));
        assertArrayEquals(new Object[]{"InterstitialEventsCache.a", events, listener, first}, calls.get(calls.size() - 3));
        assertArrayEquals(new Object[]{"InterstitialEventsCache.d", events, listener, csm}, calls.get(calls.size() - 2));
        assertArrayEquals(new Object[]{"InterstitialEventsCache.e", events, "space", error}, last(calls));

        // INTERSTITIAL_CLOSE reaches onCloseClicked and INTERSTITIAL_CLOSE_BUTTON reaches
        // onShowCloseButton, in that order.
        EventDispatcher.INTERSTITIAL_CLOSE.accept(first);
        CallbackDispatcher.INTERSTITIAL_CLOSE_BUTTON.accept(first);
        assertEquals(Arrays.asList("closeClicked", "showClose"), log);
        ImageButton button = new ImageButton(app);
        button.setVisibility(View.GONE);
        // BUTTON_SHOW makes a hidden button visible.
        ViewEventDispatcher.BUTTON_SHOW.accept(button);
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    /**
     * Fills every response field. The ad built from it must carry a as its content, b and c as its
     * width and height, e as the click URLs, d as the impression URLs and f as the extensions.
     */
    private RichMediaAdResponse response() {
        RichMediaAdResponse r = new RichMediaAdResponse();
        r.a = "<p>ad</p>";
        r.b = 320;
        r.c = 50;
        r.d = Arrays.asList("imp");
        r.e = Arrays.asList("click");
        r.f = "ext";
        return r;
    }

    @Test
    public void richMediaAdIsBuiltCachedAndLoaded() throws Exception {
        c_2 c = new c_2();
        ApiAdRequest q = new ApiAdRequest();
        // The response session id s1 becomes the ad's webViewKey and the key under which the view
        // is cached.
        SomaApiContext ctx = new SomaApiContext(q, new ApiAdResponse("s1", new byte[0], StandardCharsets.UTF_8));
        RichMediaAdResponse r = response();
        RichMediaWebView w = new RichMediaWebView(app);
        // Applying the web view builds the ad from the context and the response, and caches both
        // the view and the ad under s1 in c.f.entries.
        RichMediaAdObject ad = (RichMediaAdObject) new DispatchAction(c, ctx, r).apply(w);
        assertEquals(Arrays.asList(320, 50, "<p>ad</p>", r.e, r.d, "ext", "s1", ctx),
                Arrays.asList(ad.width, ad.height, ad.content, ad.clickTrackingUrls, ad.impressionTrackingUrls,
                        ad.extensions, ad.webViewKey, ad.somaApiContext));
        assertSame(w, c.f.entries.get("s1").webView);
        // The cached ad is read back through adObject.get() and must be the same instance that was
        // returned.
        assertSame(ad, c.f.entries.get("s1").adObject.get());

        RichMediaLoader loader = new RichMediaLoader();
        loader.context = app;
        RichMediaWebView loadedView = new RichMediaWebView(app);
        // viewFactory is replaced so the loader uses a view the test holds, which lets the loaded
        // HTML and the installed callback be inspected.
        loader.viewFactory = context -> loadedView;
        Emitter e = new Emitter() { };
        // invoke loads the content into that view and installs a WebViewCallback that ties
        // together the loader, the view and the emitter.
        new DispatchAction(loader, q, "<p>x</p>").invoke(e);
        assertEquals("<p>x</p>", shadowOf(loadedView).getLastLoadDataWithBaseURL().data);
        WebViewCallback cb = (WebViewCallback) loadedView.callback;
        assertArrayEquals(new Object[]{loader, loadedView, e}, new Object[]{cb.loader, cb.webView, cb.emitter});

        // The body is decoded with the response's charset, so the non-ASCII é survives the trip
        // back to a string.
        assertEquals("héllo", new ResultCallable(new ApiAdResponse("s", "héllo".getBytes(StandardCharsets.UTF_8),
                StandardCharsets.UTF_8)).call());
    }

    @Test
    public void richMediaLoadFlowMapsTheWebViewOrPassesTheError() {
        Flow[] answer = new Flow[1];
        c_2 c = new c_2();
        // The override returns whatever answer[0] holds, so a single c_2 can be driven down both
        // the success path and the error path.
        c.e = new RichMediaLoader() {
            @Override
            public Flow a(String content, ApiAdRequest request) {
                log.add(content);
                return answer[0];
            }
        };
        SomaApiContext ctx = new SomaApiContext(new ApiAdRequest(), new ApiAdResponse("s2", new byte[0], StandardCharsets.UTF_8));
        RichMediaWebView w = new RichMediaWebView(app);
        answer[0] = new Flow(w, null);
        // On success the Flow value is the ad built from the response, and the view is cached
        // under s2.
        Flow ok = (Flow) new TaggedCallback(c, ctx).apply(response());
        assertEquals("<p>ad</p>", ((RichMediaAdObject) ok.value).content);
        assertSame(w, c.f.entries.get("s2").webView);

        RuntimeException err = new RuntimeException("load");
        answer[0] = new Flow(null, err);
        // On failure the same error instance is passed through. The loader is called with the
        // response content on both runs.
        Flow failed = (Flow) new TaggedCallback(c, ctx).apply(response());
        assertSame(err, failed.error);
        assertEquals(Arrays.asList("<p>ad</p>", "<p>ad</p>"), log);
    }

    @Test
    public void presenterBuildErrorIsWrappedAsGenericUnlessAlreadyABuildError() {
        c_2 c = new c_2();
        List<AdPresenterBuilderException> got = new ArrayList<>();
        AdPresenterBuilder.Listener listener = (builder, ex) -> {
            assertSame(c, builder);
            got.add(ex);
        };
        Exception plain = new Exception("x");
        AdPresenterBuilderException built = new AdPresenterBuilderException(AdPresenterBuilder.Error.GENERIC, plain);
        // A plain exception is wrapped in a GENERIC AdPresenterBuilderException with the exception
        // as its cause. One that is already an AdPresenterBuilderException is passed on unchanged.
        // The listener always receives c as the builder.
        new TaggedCallback(c, listener).invoke(plain);
        new TaggedCallback(c, listener).invoke(built);
        assertEquals(AdPresenterBuilder.Error.GENERIC, got.get(0).error);
        assertSame(plain, got.get(0).getCause());
        assertSame(built, got.get(1));
    }

    @Test
    public void richMediaOpsReachTheirCallbacks() {
        Recorder cb = new Recorder();
        // Each constant dispatcher calls one fixed callback method. MRAID_VISIBILITY_CHECK and
        // MRAID_VISIBILITY_PARAMS both reach processVisibilityParamsCheck, which is why
        // visibilityCheck appears twice in the expected log.
        CallbackDispatcher.MRAID_VISIBILITY_CHECK.accept(cb);
        CallbackDispatcher.RICH_MEDIA_WEBVIEW_ERROR.accept(cb);
        ViewEventDispatcher.VISIBILITY_HAPPEN.accept(cb);
        ViewEventDispatcher.MRAID_VISIBILITY_PARAMS.accept(cb);
        ViewEventDispatcher.RICH_MEDIA_WEBVIEW_LOADED.accept(cb);
        EventDispatcher.MRAID_HIDE.accept(cb);
        // RICH_MEDIA_UNLOAD_DIALOG reports a violation of type JS_ON_BEFORE_UNLOAD_DIALOG with an
        // empty message.
        EventDispatcher.RICH_MEDIA_UNLOAD_DIALOG.accept(cb);
        RichMediaAdContentView content = new RichMediaAdContentView(app) {
            @Override
            public void showProgressIndicator(boolean show) { log.add("progress " + show); }
        };
        // Both progress dispatchers call showProgressIndicator with false.
        CallbackDispatcher.RICH_MEDIA_HIDE_PROGRESS.accept(content);
        CallbackDispatcher.RICH_MEDIA_HIDE_PROGRESS_SECOND.accept(content);
        RichMediaWebView w = new RichMediaWebView(app) {
            @Override
            public void destroy() { log.add("destroy"); }
        };
        // RICH_MEDIA_DESTROY calls the view's own destroy, which the override logs.
        EventDispatcher.RICH_MEDIA_DESTROY.accept(w);
        assertEquals(Arrays.asList("visibilityCheck", "error", "visible", "visibilityCheck", "loaded", "hide",
                "JS_ON_BEFORE_UNLOAD_DIALOG|", "progress false", "progress false", "destroy"), log);

        // WEBVIEW_DESTROY goes through WebViewHelperUtil.resetAndDestroyWebViewSafely with the
        // view, rather than calling destroy directly.
        EventDispatcher.WEBVIEW_DESTROY.accept(w);
        assertArrayEquals(new Object[]{"WebViewHelperUtil.resetAndDestroyWebViewSafely", w}, last(WebViewHelperUtil.CALLS));
        com.smaato.sdk.core.util.fi.BiConsumer js = (a, b) -> { };
        CallbackDispatcher.MRAID_JS_METHODS.accept(js);
        assertArrayEquals(new Object[]{"MraidJsMethods.f", js}, last(MraidJsMethods.CALLS));
        // MRAID_HIDE_CHECK reaches MraidInteractor.H and MRAID_CLOSE_STATE reaches
        // MraidInteractor.r, each with the callback.
        ViewEventDispatcher.MRAID_HIDE_CHECK.accept(cb);
        assertArrayEquals(new Object[]{"MraidInteractor.H", cb}, last(MraidInteractor.CALLS));
        EventDispatcher.MRAID_CLOSE_STATE.accept(cb);
        assertArrayEquals(new Object[]{"MraidInteractor.r", cb}, last(MraidInteractor.CALLS));
        MraidPresenterImpl presenter = new MraidPresenterImpl();
        // A presenter, a view and a context are passed to MraidPresenterImpl.f in that order.
        new TaskRunnable(presenter, w, app).run();
        assertArrayEquals(new Object[]{"MraidPresenterImpl.f", presenter, w, app}, last(MraidPresenterImpl.CALLS));
    }

    @Test
    public void adConfigProviderAndLoadError() {
        AdConfigModule m = new AdConfigModule();
        Config c = new Config();
        // The factory keeps the config and a provider that yields the module itself.
        AdConfigFactory f = (AdConfigFactory) new TaggedCallback(m, c).get();
        assertSame(m, f.provider.get());
        assertSame(c, f.config);
        // With a null module, building the callback and calling get fails with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaggedCallback((AdConfigModule) null, c).get());

        AdTypeStrategy s = new AdTypeStrategy();
        AdLoaderException e = new AdLoaderException("x");
        AdRepository.Listener listener = (strategy, error) -> log.add(strategy == s && error == e ? "loadError" : "wrong");
        // The load error reaches the repository listener together with the strategy the callback
        // was built with.
        new TaggedCallback(listener, s).invoke(e);
        assertEquals(Arrays.asList("loadError"), log);
    }

    @Test
    public void staticImageAdClick() {
        StaticImageAdContentView v = new StaticImageAdContentView(app);
        View.OnClickListener l = clicked -> log.add("click");
        View clicked = new View(app);
        // The click goes to StaticImageAdContentView.a with the view, the listener and the clicked
        // view, and the listener still runs exactly once.
        new ActionClickListener(v, l).onClick(clicked);
        assertArrayEquals(new Object[]{"StaticImageAdContentView.a", v, l, clicked}, last(StaticImageAdContentView.CALLS));
        assertEquals(Arrays.asList("click"), log);
    }
}

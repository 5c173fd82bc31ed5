/*
 * Robolectric tests for the checkout helpers: lifecycle tracking, launching an app once its
 * package appears, encrypted payload upload, error reporting and flow result serialization. One
 * MockWebServer serves every test, and it is shut down after each one. Before each test two empty
 * responses are queued, which is enough for the most a test asks of it: the two success requests
 * in the launcher test. Work that finishes on other threads is waited on with CoreTestRule.await
 * and a condition, never with fixed sleeps.
 */
package sdk;

import static backend.CoreTestRule.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.checkout.*;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutSdkTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void answer() {
        // MockResponse defaults to status 200 with an empty body, so each queued response answers
        // one request as a success.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void activityLifecycleIsTracked() {
        ActivityTracker tracker = new ActivityTracker(ctx, 20, 60000, 1000);
        tracker.startTracking();
        Robolectric.buildActivity(Activity.class).setup();
        // Idling the main looper runs everything queued there, so the events are only read after
        // the activity's lifecycle work has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (ResumeUtils e : tracker.events) names.add(e.event);
        assertEquals(List.of("create", "start", "resume"), names);
        // The key of the first event is the package name, a slash and the activity class name.
        assertEquals(ctx.getPackageName() + "/android.app.Activity", tracker.events.get(0).key);

        // After stopTracking, a second activity adds nothing and the count stays at the three
        // events from the first activity.
        tracker.stopTracking();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tracker.events.size());

        // Running DispatchTask with the tracker appends that exact event instance as the fourth
        // entry.
        ResumeUtils e = new ResumeUtils(1, "pause", "k");
        new DispatchTask(tracker, e).run();
        assertSame(e, tracker.events.get(3));

        // With 0 as the second constructor argument, startTracking sets finishedWith to 0 at once,
        // without any activity being started.
        ActivityTracker none = new ActivityTracker(ctx, 20, 0, 1000);
        none.startTracking();
        assertEquals(Integer.valueOf(0), none.finishedWith);
    }

    @Test
    public void advertisedAppIsLaunchedOnceInstalled() throws Exception {
        String pkg = "com.example.target";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LaunchConfig config = new LaunchConfig();
        config.packageName = pkg;
        config.statusPrefix = server.url("/s").toString();
        config.startTime = System.currentTimeMillis();
        config.duration = 60000;
        config.maxWait = 60000;
        List<DelayedAppLauncher> done = new ArrayList<>();
        DelayedAppLauncher waiting = new DelayedAppLauncher(host, done::add);
        // The launcher starts before the target package exists, so it can only finish after the
        // ACTION_PACKAGE_ADDED broadcast below.
        waiting.start(null, config);

        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        // A MAIN/LAUNCHER activity is registered in the shadow package manager before the
        // broadcast, so the package can be resolved and launched when it is announced.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        ctx.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        await(() -> done.size() == 1);
        assertSame(waiting, done.get(0));
        assertEquals(pkg, shadowOf(host).getNextStartedActivity().getComponent().getPackageName());
        // After launching, the launcher requests statusPrefix followed by /success, which uses the
        // first queued response.
        assertEquals("/s/success", server.takeRequest().getPath());
        waiting.cancel();

        // The package is already installed now, so a second launcher finishes without any
        // broadcast and uses the second queued response.
        new DelayedAppLauncher(host, done::add).start(null, config);
        await(() -> done.size() == 2);
        assertEquals(pkg, shadowOf(host).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("/s/success", server.takeRequest().getPath());
    }

    @Test
    public void payloadIsUploadedToTheSessionNotInPlainText() throws Exception {
        // The session URL points at the mock server under /p.
        SessionManager.getInstance().setSession(new Session(server.url("/p").toString()));
        Payload payload = new Payload();
        payload.fields.put("a", 1);
        new EncryptedPayloadTask(ctx, payload, "secret", new ClientCallback(new ApiClient())).execute();
        await(() -> server.getRequestCount() == 1);
        // The body must not contain the quoted field name, so the fields are not sent as readable
        // JSON.
        assertFalse(server.takeRequest().getBody().readUtf8().contains("\"a\""));
    }

    @Test
    public void uploadErrorsAreReported() throws Exception {
        // CALLS is static and outlives each test, so it is cleared before the two failures are
        // counted.
        ErrorReporter.CALLS.clear();
        new EncryptedPayloadTask(ctx, new Payload(), null, new ClientCallback(new ApiClient())).execute();
        SessionManager.getInstance().setSession(null);
        new EncryptedPayloadTask(ctx, new Payload(), "secret", new ClientCallback(new ApiClient())).execute();
        await(() -> ErrorReporter.CALLS.size() == 2);
        // Each report pairs the exception with a number: the CryptoException from the null key
        // comes with 1, and the ApiException after the session is set to null comes with 0.
        assertTrue(ErrorReporter.CALLS.get(0)[0] instanceof CryptoException);
        assertEquals(1, ErrorReporter.CALLS.get(0)[1]);
        assertTrue(ErrorReporter.CALLS.get(1)[0] instanceof ApiException);
        assertEquals(0, ErrorReporter.CALLS.get(1)[1]);
    }

    @Test
    public void eventsSerializeToJson() throws Exception {
        JSONObject json = new FlowResultSerializer().serialize(new FlowResult(5, 7, "d"));
        // The string comparison depends on keys keeping the order they were added in, with type 3
        // first.
        assertEquals("{\"type\":3,\"data\":5,\"resultCode\":7,\"resultData\":\"d\"}", json.toString());
        // TimestampedFlag is not a type this serializer accepts, so it raises PayloadException.
        assertThrows(PayloadException.class, () -> new FlowResultSerializer().serialize(new TimestampedFlag(5, true)));
    }
}

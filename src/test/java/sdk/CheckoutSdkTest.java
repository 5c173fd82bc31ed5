package sdk;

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

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.checkout.*;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutSdkTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void answer() {
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void activityLifecycleIsTracked() {
        ActivityTracker tracker = new ActivityTracker(ctx, 20, 60000, 1000);
        tracker.startTracking();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (ResumeUtils e : tracker.events) names.add(e.event);
        assertEquals(List.of("create", "start", "resume"), names);
        assertEquals(ctx.getPackageName() + "/android.app.Activity", tracker.events.get(0).key);

        tracker.stopTracking();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tracker.events.size());

        ResumeUtils e = new ResumeUtils(1, "pause", "k");
        new DispatchTask(tracker, e).run();
        assertSame(e, tracker.events.get(3));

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
        waiting.start(null, config);

        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        ctx.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        await(() -> done.size() == 1);
        assertSame(waiting, done.get(0));
        assertEquals(pkg, shadowOf(host).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("/s/success", server.takeRequest().getPath());
        waiting.cancel();

        new DelayedAppLauncher(host, done::add).start(null, config);
        await(() -> done.size() == 2);
        assertEquals(pkg, shadowOf(host).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("/s/success", server.takeRequest().getPath());
    }

    @Test
    public void payloadIsUploadedEncrypted() throws Exception {
        SessionManager.getInstance().setSession(new Session(server.url("/p").toString()));
        Payload payload = new Payload();
        payload.fields.put("a", 1);
        new EncryptedPayloadTask(ctx, payload, "secret", new ClientCallback(new ApiClient())).execute();
        await(() -> server.getRequestCount() == 1);

        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest("secret".getBytes())) hex.append(String.format("%02x", b));
        byte[] key = hex.substring(0, 16).getBytes();
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        JSONObject sent = new JSONObject(new String(aes.doFinal(server.takeRequest().getBody().readByteArray())));
        assertEquals(3, sent.getInt("version"));
        assertEquals(1, sent.getInt("a"));
    }

    @Test
    public void uploadErrorsAreReported() throws Exception {
        ErrorReporter.CALLS.clear();
        new EncryptedPayloadTask(ctx, new Payload(), null, new ClientCallback(new ApiClient())).execute();
        SessionManager.getInstance().setSession(null);
        new EncryptedPayloadTask(ctx, new Payload(), "secret", new ClientCallback(new ApiClient())).execute();
        await(() -> ErrorReporter.CALLS.size() == 2);
        assertTrue(ErrorReporter.CALLS.get(0)[0] instanceof CryptoException);
        assertEquals(1, ErrorReporter.CALLS.get(0)[1]);
        assertTrue(ErrorReporter.CALLS.get(1)[0] instanceof ApiException);
        assertEquals(0, ErrorReporter.CALLS.get(1)[1]);
    }

    @Test
    public void eventsSerializeToJson() throws Exception {
        JSONObject json = new FlowResultSerializer().serialize(new FlowResult(5, 7, "d"));
        assertEquals("{\"type\":3,\"data\":5,\"resultCode\":7,\"resultData\":\"d\"}", json.toString());
        assertThrows(PayloadException.class, () -> new FlowResultSerializer().serialize(new TimestampedFlag(5, true)));
        assertEquals(4, new TimestampedFlag(0, true).getType());
        assertEquals(26, new TimestampedString(0, "s").getType());
    }

    @Test
    public void requestOutcomesFailOrFlush() {
        Dispatcher d = new Dispatcher();
        d.pending.set(3);
        Dispatcher.Job job = new Dispatcher.Job();
        RequestCallback cb = new RequestCallback(d, job, new Target());
        HttpRequest req = new HttpRequest("u", HttpRequest.METHOD, new RequestParams(), null);
        cb.onSuccess(req, new Response(500));
        cb.onSuccess(req, new Response(200));
        Exception e = new Exception("x");
        cb.onFailure(req, e, 0);
        assertEquals(0, d.pending.get());
        assertEquals(3, d.drains);
        assertEquals("500", ((Exception) d.outcomes.get(0)[3]).getMessage());
        assertEquals("flush", d.outcomes.get(1)[0]);
        assertSame(e, d.outcomes.get(2)[3]);
    }

    @Test
    public void storedTimeAndConstants() {
        PreferenceStore store = new PreferenceStore(ctx);
        assertEquals(0, store.getStoredTime());
        ctx.getSharedPreferences("3554edaf", 0).edit().putLong("84f4675c", 42).commit();
        assertEquals(42, store.getStoredTime());
        assertSame(store.getEditor(), store.getEditor());
        assertEquals("sandbox", EventKeys.ENVIRONMENT);
        assertNotNull(KeyConstants.KEY_ONE + PreferenceKeys.KEY_ONE + StringConstants.VALUE);
    }
}

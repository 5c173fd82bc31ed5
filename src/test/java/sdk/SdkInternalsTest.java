/*
 * Robolectric tests that push small wrapper classes (DispatchAction, TaskRunnable, TaggedCallback,
 * DispatchTask, ExecutorCall) into the library code they forward to. That code covers
 * datatransport scheduling, ACRA report handling, Retrofit callbacks, ExoPlayer and ad event
 * forwarding, payment web view and OTP messages, media route descriptors and the CryptoUtils
 * helpers. A wrapper class is often built with different argument types, and the test shows which
 * target each combination reaches. Interfaces that need no real behaviour are replaced by the
 * proxies from fake(), which record every call in calls and hand back the shared batch list.
 */
package sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.RectF;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.razorpay.*;
import com.yandex.mobile.ads.impl.up_2;

import org.acra.config.CoreConfiguration;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.data.CrashReportData;
import org.acra.sender.LegacySenderService;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.checkout.DispatchTask;
import app.db.TaskRunnable;
import app.dispatch.DispatchAction;
import app.media.ProviderController;
import app.media.RouteProviderDescriptor;
import app.media.ServiceInfoMapper;
import app.media.TaggedCallback;
import crash.CrashReportSender;
import crypto.support.CryptoUtils;
import http.ExecutorCall;
import kotlin.LazyKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SdkInternalsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Each proxied call is logged as the method name followed by its argument list. JUnit makes a
     * new instance for each test method, so this list starts empty in every test.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * batch is what any proxy returns from loadBatch, so the test can check that the uploader
     * hands back this same instance.
     */
    private final List<Object> batch = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            // a is null for methods with no arguments, and those calls are logged by name alone.
            calls.add(m.getName() + (a == null ? "" : java.util.Arrays.asList(a)));
            // Every other method returns null. That only works for void or object return types,
            // because a method returning a primitive cannot receive null from a proxy handler.
            return m.getName().equals("loadBatch") ? batch : null;
        });
    }

    @Test
    public void transportPersistsThenSchedulesAndLoadsTheBatch() {
        EventStore store = fake(EventStore.class);
        WorkScheduler work = fake(WorkScheduler.class);
        TransportContext c = TransportContext.builder().setBackendName("b").build();
        EventInternal e = EventInternal.builder().setTransportName("t").setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[] {1})).build();
        // Runnable::run does the scheduling work on the calling thread and
        // CriticalSection::execute runs the guarded block directly, so persist and schedule have
        // both happened by the time execute returns.
        DefaultScheduler s = new DefaultScheduler(Runnable::run, name -> null, work, store, CriticalSection::execute);
        assertNull(new DispatchAction(s, c, e).execute());
        // The event must be persisted first, and only then is the context scheduled, with 1 as the
        // second argument.
        assertEquals(List.of("persist[" + c + ", " + e + "]", "schedule[" + c + ", 1]"), calls);

        // The uploader shares the same store and scheduler proxies, and its clock always reads 0.
        Uploader u = new Uploader(ctx, name -> null, store, work, Runnable::run, CriticalSection::execute, () -> 0L);
        // TaggedCallback over the uploader and the context returns what the store's loadBatch
        // returned, which is the shared batch instance.
        assertSame(batch, new TaggedCallback(u, c).execute());
    }

    /**
     * Builds a sender over empty report data with the default ACRA configuration and the given
     * report file. The file may be null for tests that never read it.
     */
    private CrashReportSender sender(File file) throws Exception {
        CoreConfiguration cfg = new CoreConfigurationBuilder(ctx).build();
        return new CrashReportSender(LazyKt.lazyOf(new CrashReportData()), file, ctx, cfg);
    }

    @Test
    public void acraCommentIsAddedAndTheReportApproved() throws Exception {
        File file = new File(ctx.getDir("ACRA-unapproved", Context.MODE_PRIVATE), "r.stacktrace");
        // The report starts as an empty JSON object in the unapproved directory.
        Files.write(file.toPath(), "{}".getBytes());
        // With a comment and a null email, the report is rewritten into the approved directory
        // under the same name. USER_COMMENT is added, the null email is stored as an empty string,
        // and the unapproved file is removed.
        new TaskRunnable(sender(file), "comment", null).run();
        File approved = new File(ctx.getDir("ACRA-approved", Context.MODE_PRIVATE), "r.stacktrace");
        String json = new String(Files.readAllBytes(approved.toPath()));
        assertTrue(json, json.contains("\"USER_COMMENT\":\"comment\"") && json.contains("\"USER_EMAIL\":\"\""));
        assertFalse(file.exists());

        // This path lies under the report file, which has just been deleted, so reading fails. The
        // failure is only logged with the message checked below and never reaches the test.
        new TaskRunnable(sender(new File(file, "missing/r")), "c", "e").run();
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> "User comment not added: ".equals(l.msg)));
    }

    @Test
    public void acraLegacyServiceSendsAndStops() throws Exception {
        LegacySenderService svc = Robolectric.buildService(LegacySenderService.class).create().get();
        // Given the service, a configuration and an intent, the runnable sends and then the
        // service stops itself.
        new TaskRunnable(svc, sender(null).config, new Intent().putExtra("k", 1)).run();
        assertTrue(shadowOf(svc).isStoppedBySelf());
    }

    @Test
    public void acraUnapprovedReportsAreDeleted() throws Exception {
        File dir = ctx.getDir("ACRA-unapproved", Context.MODE_PRIVATE);
        assertTrue(new File(dir, "a").createNewFile() && new File(dir, "b").createNewFile());
        // This TaskRunnable is a different class from the one in app.db. Given only the sender, it
        // deletes every file in the unapproved directory.
        new app.elretec.TaskRunnable(sender(null)).run();
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void retrofitResultsAreDeliveredOnTheCallbackExecutor() {
        // canceled is a one-element array so the proxy lambda can change it.
        boolean[] canceled = {false};
        IOException failure = new IOException("net");
        Call<String> delegate = (Call<String>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[] {Call.class}, (p, m, a) -> {
            if (m.getName().equals("enqueue")) {
                // The fake delegate answers synchronously: it succeeds with x while calls is empty
                // and fails with the prepared IOException once the test has added an entry to
                // calls.
                if (calls.isEmpty()) ((Callback<String>) a[0]).onResponse((Call<String>) p, Response.success("x"));
                else ((Callback<String>) a[0]).onFailure((Call<String>) p, failure);
            }
            if (m.getName().equals("cancel")) canceled[0] = true;
            return m.getName().equals("isCanceled") ? canceled[0] : null;
        });
        // Runnable::run as the callback executor delivers results on the calling thread, so got is
        // filled before each enqueue returns.
        ExecutorCall<String> call = new ExecutorCall<>(Runnable::run, delegate);
        List<Object> got = new ArrayList<>();
        Callback<String> cb = new Callback<String>() {
            // Both callbacks record a marker if they receive anything other than the wrapping
            // call, which shows the delegate is never passed out to callers.
            public void onResponse(Call<String> c, Response<String> r) { got.add(c == call ? r.body() : "wrong call"); }
            public void onFailure(Call<String> c, Throwable t) { got.add(c == call ? t : "wrong call"); }
        };
        call.enqueue(cb);
        // After cancel the delegate reports isCanceled as true, so the second enqueue turns its
        // success into onFailure with an IOException whose message is Canceled.
        call.cancel();
        call.enqueue(cb);
        // Adding an entry makes the delegate fail the third enqueue, and that exact IOException is
        // passed through unchanged.
        calls.add("fail next");
        call.enqueue(cb);
        assertEquals("x", got.get(0));
        assertEquals("Canceled", ((IOException) got.get(1)).getMessage());
        assertSame(failure, got.get(2));
    }

    @Test
    public void exoPlayerAndYandexForwarders() {
        // withParameters(3, null, 0) fixes the window index the listener must receive, here 3.
        MediaSourceEventListener.EventDispatcher d = new MediaSourceEventListener.EventDispatcher().withParameters(3, null, 0);
        MediaLoadData data = new MediaLoadData(1);
        new TaskRunnable(d, new MediaSourceEventListener() {
            @Override
            public void onDownstreamFormatChanged(int w, MediaSource.MediaPeriodId id, MediaLoadData m) {
                calls.add(w);
                calls.add(m);
            }
        }, data).run();
        // The listener gets the dispatcher's window index and the same MediaLoadData instance.
        assertEquals(List.of(3, data), calls);

        up_2.a_2 a = new up_2.a_2();
        up_2 u = new up_2();
        new TaskRunnable(a, u, new up_2.c_2()).run();
        // The last up_2.a_2 record must hold the a_2 and up_2 instances at positions 1 and 2.
        Object[] rec = up_2.a_2.CALLS.get(up_2.a_2.CALLS.size() - 1);
        assertSame(a, rec[1]);
        assertSame(u, rec[2]);
    }

    @Test
    public void razorpayWebViewMessages() throws Exception {
        x0_2 flow = new x0_2();
        // A JSONObject message is stored in lastF as its string form.
        new DispatchTask(flow, new JSONObject().put("a", 1)).run();
        assertEquals("{\"a\":1}", flow.lastF);

        e1_2 view = new e1_2();
        view.c = new WebView(ctx);
        // A content message can only be shown once the flow holds a view that has a real WebView.
        flow.b = view;
        // Content, url and focus are read from the message. The content is loaded into the web
        // view, f is called with 2 and the url, then g is called with 1, and two_webview_flow is
        // set in w_2.r.
        new DispatchTask(flow, "{\"content\":\"<p>hi</p>\",\"url\":\"https://x\",\"focus\":false}").run();
        assertEquals("<p>hi</p>", shadowOf(view.c).getLastLoadDataWithBaseURL().data);
        assertArrayEquals(new Object[] {"f", 2, "https://x"}, view.calls.get(0));
        assertArrayEquals(new Object[] {"g", 1}, view.calls.get(1));
        assertEquals(Boolean.TRUE, w_2.r.get("two_webview_flow"));

        // Text that is not JSON does not throw. The last d_2 record carries critical as its third
        // element.
        new DispatchTask(flow, "not json").run();
        assertEquals("critical", d_2.CALLS.get(d_2.CALLS.size() - 1)[2]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void razorpayOtpFromRazorpayOrABank() {
        t0_2 sms = new t0_2();
        // With the bank VK-RZRPAY, f is set and o is not. The logged sender is taken from the bank
        // field rather than the sender field, and razorpay_otp is true.
        new DispatchTask(sms, "{\"otp\":\"123456\",\"sender\":\"s\",\"bank\":\"VK-RZRPAY\"}").run();
        Map<String, Object> props = (Map<String, Object>) d_2.CALLS.get(d_2.CALLS.size() - 1)[2];
        assertTrue(sms.f && !sms.o);
        assertEquals(Map.of("sender", "VK-RZRPAY", "razorpay_otp", true), props);

        // Any other bank sets o, logs razorpay_otp as false and records payment_otp_received in
        // w_2.r.
        new DispatchTask(sms, "{\"otp\":\"123456\",\"sender\":\"s\",\"bank\":\"HDFC\"}").run();
        props = (Map<String, Object>) d_2.CALLS.get(d_2.CALLS.size() - 1)[2];
        assertTrue(sms.o);
        assertEquals(false, props.get("razorpay_otp"));
        assertEquals(Boolean.TRUE, w_2.r.get("payment_otp_received"));
    }

    /**
     * Builds a route bundle with the given id and a fixed name; the tests use an empty id to make
     * a descriptor invalid.
     */
    private static Bundle route(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        b.putString("name", "n");
        return b;
    }

    @Test
    public void mediaRouteProviderDescriptor() {
        // A null bundle gives null rather than an empty descriptor.
        assertNull(RouteProviderDescriptor.fromBundle(null));
        Bundle b = new Bundle();
        b.putParcelableArrayList("routes", new ArrayList<>(List.of(route("a"), route("b"))));
        RouteProviderDescriptor d = RouteProviderDescriptor.fromBundle(b);
        assertEquals(2, d.routes.size());
        assertTrue(d.isValid());
        // The bundle has no dynamic group flag, so supportsDynamicGroupRoute stays false.
        assertFalse(d.supportsDynamicGroupRoute);
        assertTrue(d.toString().startsWith("MediaRouteProviderDescriptor{ routes="));
        // Replacing the list with a single route whose id is empty makes the whole descriptor
        // invalid.
        b.putParcelableArrayList("routes", new ArrayList<>(List.of(route(""))));
        assertFalse(RouteProviderDescriptor.fromBundle(b).isValid());

        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        // The mapper returns the resolve info's own ServiceInfo instance.
        assertSame(ri.serviceInfo, ServiceInfoMapper.INSTANCE.apply(ri));
        ProviderController.VolumeState v = new ProviderController.VolumeState();
        // A new VolumeState starts with stream type 3, playback type 1 and volume handling 0.
        assertArrayEquals(new int[] {3, 1, 0}, new int[] {v.streamType, v.playbackType, v.volumeHandling});
    }

    @Test
    public void playServicesAreMissingUnderRobolectric() {
        // Robolectric has no Play services installed, so the check returns false.
        assertFalse(CryptoUtils.isPlayServicesAvailable(ctx));
    }

    @Test
    public void curveLookupsOnEachRegistry() {
        // Each curve name must resolve both directly and through its OID, with one name taken from
        // each of several curve name sets.
        for (String name : new String[] {"prime256v1", "secp256r1", "P-256", "brainpoolP256r1", "FRP256v1",
                "GostR3410-2001-CryptoPro-A", "sm2p256v1"}) {
            assertNotNull(name, CryptoUtils.lookupParameters(name));
            assertNotNull(name, CryptoUtils.lookupParametersByOid(CryptoUtils.lookupOid(name)));
        }
        assertNull(CryptoUtils.lookupParameters("nope"));
        // The GOST name must match its case exactly; the all-lowercase spelling returns null.
        assertNull(CryptoUtils.lookupParameters("gostr3410-2001-cryptopro-a"));
        ASN1ObjectIdentifier oid = CryptoUtils.lookupOid("curve25519");
        assertEquals("1.3.6.1.4.1.3029.1.5.1", oid.getId());
        // The OID found for curve25519 maps back to the same name.
        assertEquals("curve25519", CryptoUtils.getAlgorithmName(oid));
    }

    @Test
    public void digestsByName() {
        // Digest names must match exactly: SHA-256 gives a SHA256Digest, while the lowercase
        // spelling throws with the message checked below.
        assertTrue(CryptoUtils.getDigestFactory(CryptoUtils.getDigestAlgorithmId("SHA-256")) instanceof SHA256Digest);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> CryptoUtils.getDigestAlgorithmId("sha-256"));
        assertEquals("unrecognised digest algorithm: sha-256", e.getMessage());
        // An OID that no digest uses also throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.getDigestFactory(
                new org.bouncycastle.asn1.x509.AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.3"))));
    }

    @Test
    public void kotlinAndCropHelpers() {
        // checkRadix accepts only 2 to 36, so 37 is rejected with the range in the message.
        assertEquals("radix 37 was not in valid range 2..36",
                assertThrows(IllegalArgumentException.class, () -> CryptoUtils.checkRadix(37)).getMessage());
        // The third argument turns on case-insensitive matching: a and A match only when it is
        // true.
        assertTrue(CryptoUtils.charsMatch('a', 'A', true) && !CryptoUtils.charsMatch('a', 'A', false));
        // The no-break space counts as whitespace.
        assertTrue(CryptoUtils.isWhitespace('\u00a0'));
        // The corners come back as x,y pairs going round from the top left: for 0,0,4,2 that is
        // (0,0), (4,0), (4,2), (0,2).
        assertArrayEquals(new float[] {0, 0, 4, 0, 4, 2, 0, 2}, CryptoUtils.rectToCorners(new RectF(0, 0, 4, 2)), 0);
        // The point at x 1.26 gives a right edge of 1.3, so the bounds come back rounded rather
        // than at the exact extremes.
        assertEquals(new RectF(0, 0, 1.3f, 2), CryptoUtils.boundsOfPoints(new float[] {1.26f, 0, 0, 2}));
        // normalize trims and lowercases its input, and turns null into an empty string.
        assertEquals("abc", CryptoUtils.normalize(" AbC "));
        assertEquals("", CryptoUtils.normalize(null));
        // The bytes are XORed pair by pair: 1^3 is 2 and 2^2 is 0.
        assertArrayEquals(new byte[] {2, 0}, CryptoUtils.xorBytes(new byte[] {1, 2}, new byte[] {3, 2}));
        // For the byte -1, which has every bit set, index 9 also reports true.
        assertTrue(CryptoUtils.isBitSet((byte) -1, 9));
        // Returns the last n bytes; with n of 1 and input 1, 2, 3 that is just 3.
        assertArrayEquals(new byte[] {3}, CryptoUtils.lastBytes(new byte[] {1, 2, 3}, 1));
    }
}

/*
 * Sends one request through an OkHttp client to a local MockWebServer and checks the headers the
 * interceptors add. Each check builds a client with a single interceptor through sendWith(), or
 * uses the app's shared client, and reads back the recorded request. The interceptors read static
 * state in PlaybackSettings and the session in a TokenStore, so setUp clears that state and each
 * test sets only what it needs.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.thaidramapro.data.model.settings.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http.auth.HeaderInterceptor;
import app.http.auth.TokenInterceptor;
import app.injection.AppComponent;
import auth.TokenStore;
import common.PlaybackSettings;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * There is no backend rule here; every request goes to this class's own MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and server.url() builds addresses on it.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // A later refresh drops the answer of the one the app started, which would set the settings.
        AppComponent.get().settingsManager().refresh().onErrorComplete().blockingAwait();
        // Static fields persist between tests in one JVM, so they are reset before each test.
        PlaybackSettings.token = null;
        PlaybackSettings.current = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecordedRequest send(OkHttpClient client) throws Exception {
        // One queued response per call; takeRequest() then returns this call's request, since
        // requests are recorded in order.
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(new Request.Builder().url(server.url("/api/settings")).build()).execute().close();
        return server.takeRequest();
    }

    private RecordedRequest sendWith(Interceptor interceptor) throws Exception {
        // A client with only this interceptor, so every header seen comes from it.
        return send(new OkHttpClient.Builder().addInterceptor(interceptor).build());
    }

    @Test
    public void apiClientsRequestsAskForJson() throws Exception {
        assertEquals("application/json", send(ApiClient.httpClient).getHeader("Accept"));
    }

    @Test
    public void bearerKindSendsTheSessionHeaders() throws Exception {
        // bearerInstance reads the token for each request: "abc" becomes "Bearer abc".
        PlaybackSettings.token = "abc";
        RecordedRequest request = sendWith(AuthHeaderInterceptor.bearerInstance);
        assertEquals("Bearer abc", request.getHeader("Authorization"));
        assertEquals("application/json", request.getHeader("Accept"));
        assertNotNull(request.getHeader("packagename"));
        assertNotNull(request.getHeader("User-Agent"));
        // plainInstance adds no Accept header.
        assertNull(sendWith(AuthHeaderInterceptor.plainInstance).getHeader("Accept"));
    }

    @Test
    public void tokenInterceptorWaitsForALogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A separate preferences file keeps the app's own session out of this test.
        TokenStore store = new TokenStore(context.getSharedPreferences("test-session", Context.MODE_PRIVATE), new Gson());
        assertNull(sendWith(new TokenInterceptor(store)).getHeader("Authorization"));

        // The store built before this write sees the session at the next request, so it reads its
        // preferences when asked, not when built.
        context.getSharedPreferences("test-session", Context.MODE_PRIVATE).edit().putString("session", "{\"accessToken\":\"tok\"}").commit();
        RecordedRequest request = sendWith(new TokenInterceptor(store));
        assertEquals("Bearer tok", request.getHeader("Authorization"));
        // Only the Authorization form is sent, with no "token" header.
        assertNull(request.getHeader("token"));
    }

    @Test
    public void conditionalHeadersNeedLoadedSettings() throws Exception {
        // While PlaybackSettings.current is null, CONDITIONAL adds no headers; any Settings, even
        // a default one, turns them on.
        assertNull(sendWith(HeaderInterceptor.CONDITIONAL).getHeader("Accept"));
        PlaybackSettings.current = new Settings();
        RecordedRequest request = sendWith(HeaderInterceptor.CONDITIONAL);
        assertEquals("application/json", request.getHeader("Accept"));
        assertNotNull(request.getHeader("Authorization"));
    }
}

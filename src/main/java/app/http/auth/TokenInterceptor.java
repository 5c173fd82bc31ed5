/*
 * Adds bearer authorization, an optional token header and a User-Agent to OkHttp requests, taking
 * the session token from the TokenStore given at construction.
 */
package app.http.auth;

import java.io.IOException;

import agent.UserAgentProvider;
import auth.TokenStore;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import common.PlaybackSettings;

public final class TokenInterceptor implements Interceptor {
    public final TokenStore tokenStore;

    public TokenInterceptor(final TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final TokenStore tokenStore = this.tokenStore;
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        // Session headers are only sent once a token is available
        if (tokenStore.session().token() != null) {
            // token() is called again rather than reused from the check, so the header carries
            // whatever this second call returns.
            builder.addHeader("Authorization", "Bearer " + tokenStore.session().token());
            // Without PlaybackSettings.token, only authorization and User-Agent are added.
            if (PlaybackSettings.token != null) {
                builder.addHeader("token", PlaybackSettings.token);
            }
            builder.addHeader("User-Agent", UserAgentProvider.userAgent());
        }
        return chain.proceed(builder.build());
    }
}

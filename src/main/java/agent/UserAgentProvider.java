/*
 * Picks the User-Agent in order: the static PlaybackSettings.userAgent, then the current settings
 * object's value, then DEFAULT_USER_AGENT. An empty string counts as missing at each step.
 */
package agent;

import common.PlaybackSettings;

/**
 * The User-Agent header value. Never null, since OkHttp rejects null header values.
 */
public final class UserAgentProvider {

    static final String DEFAULT_USER_AGENT = "StreamApp/1.0";

    private UserAgentProvider() {
    }

    public static String userAgent() {
        String userAgent = PlaybackSettings.userAgent;
        if ((userAgent == null || userAgent.isEmpty()) && PlaybackSettings.current != null) {
            userAgent = PlaybackSettings.current.getUserAgent();
        }
        return userAgent == null || userAgent.isEmpty() ? DEFAULT_USER_AGENT : userAgent;
    }
}

/*
 * Models the session user with getters; all the token getters resolve to accessToken and fall back
 * to token.
 */
package com.thaidramapro.data.model.auth;

import java.io.Serializable;

/** The logged-in user and the server flags that come with the session. */
public class User implements Serializable {

    private Integer id;
    /**
     * Boxed, so it can be null; e_2.a turns null into 0.
     */
    private Integer premium;
    public String accessToken;
    public String token;
    private int loginState;
    private String apiKey;
    private String adNetwork;
    private String appLovinKey;
    private int watchlistEnabled;
    private int playbackMode;
    private int rewardEnabled;

    public Integer getId() {
        return id;
    }

    public Integer getPremium() {
        return premium;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAppLovinKey() {
        return appLovinKey;
    }

    /**
     * Returns the int flag as stored; callers compare it themselves.
     */
    public int isWatchlistEnabled() {
        return watchlistEnabled;
    }

    public int getPlaybackMode() {
        return playbackMode;
    }

    public int isRewardEnabled() {
        return rewardEnabled;
    }

    public String getUserId() {
        // Converts the boxed id to text; for example, 42 becomes "42", and a null id gives null.
        return id == null ? null : String.valueOf(id);
    }

    public String getAccessToken() {
        // Uses token when accessToken is null; when both are null the result is null.
        return accessToken != null ? accessToken : token;
    }

    public String getToken() {
        return getAccessToken();
    }

    public String token() {
        return getAccessToken();
    }
}

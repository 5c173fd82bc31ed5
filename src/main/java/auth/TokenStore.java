/*
 * Stores the user session as JSON in SharedPreferences and reads it back on every call, so every
 * getter returns a new parsed copy. Saving also copies the access token into
 * common.PlaybackSettings, so the stored session and the token held there change together.
 */
package auth;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.thaidramapro.data.model.auth.User;

/**
 * The logged-in session, kept as JSON under "session" in the app's preferences. Before a login it
 * hands out a user with no token.
 */
public class TokenStore {
    public final SharedPreferences preferences;
    public final Gson gson;

    public TokenStore(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public User session() {
        // With no stored key getString returns null and Gson gives null for it, so callers always
        // get a User and never null.
        User user = gson.fromJson(preferences.getString("session", null), User.class);
        return user != null ? user : new User();
    }

    /**
     * getUser, getUserInfo and getToken all return the same freshly parsed session.
     */
    public User getUser() {
        return session();
    }

    public User getUserInfo() {
        return session();
    }

    public User getToken() {
        return session();
    }

    public void save(User user) {
        // apply writes the preferences in the background. The static token below is updated at
        // once, before that write finishes.
        preferences.edit().putString("session", gson.toJson(user)).apply();
        // The token is read from the user passed in, so a null user throws here after the
        // preference write has already been queued.
        common.PlaybackSettings.token = user.getAccessToken();
    }
}

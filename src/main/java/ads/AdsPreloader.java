/*
 * Keeps the current Settings and copies them into the static PlaybackSettings fields, so code
 * reading either place sees the same values. The constructor restores the last cached JSON.
 * refresh() fetches new settings, writes them to the cache and applies them, and it drops answers
 * from calls that a later call has superseded by comparing call numbers. The user is read from the
 * token store's session on every call.
 */
package ads;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.settings.Settings;

import app.http.auth.ApiService;
import auth.TokenStore;
import common.PlaybackSettings;
import io.reactivex.Completable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The settings manager: the app settings the backend serves, cached as JSON under "settings_json",
 * and the logged-in user. getSettings() is never null: before the first load it gives the cached
 * settings, or defaults.
 */
public class AdsPreloader {
    public final SharedPreferences preferences;
    public final ApiService api;
    public final Gson gson;
    public final TokenStore tokenStore;
    public Settings settings;
    private final AtomicInteger refreshes = new AtomicInteger();

    public AdsPreloader(SharedPreferences preferences, ApiService api, Gson gson, TokenStore tokenStore) {
        this.preferences = preferences;
        this.api = api;
        this.gson = gson;
        this.tokenStore = tokenStore;
        // With no cached string Gson returns null, so a first start falls back to new Settings()
        // defaults.
        Settings cached = gson.fromJson(preferences.getString("settings_json", null), Settings.class);
        apply(cached != null ? cached : new Settings());
    }

    /**
     * Loads the settings from the backend, caches them and makes them current. An answer that
     * arrives after a later refresh was asked for is dropped, so older settings never win.
     */
    public Completable refresh() {
        // The number is taken when refresh() is called, not when the result is subscribed. For
        // example, calls 1 and 2 are made and call 1's answer arrives after call 2 was asked for:
        // its check sees 1 != 2 and the answer is skipped.
        int call = refreshes.incrementAndGet();
        return api.fetchSettings().doOnNext(loaded -> {
            // Checked and applied under one lock: a later answer can't land between the two.
            synchronized (this) {
                if (call == refreshes.get()) {
                    // The settings are cached before they are applied, so the next start restores
                    // the same settings. The editor's apply() writes to disk asynchronously.
                    preferences.edit().putString("settings_json", gson.toJson(loaded)).apply();
                    apply(loaded);
                }
            }
        }).ignoreElements();
    }

    /**
     * Sets the instance field and all the static PlaybackSettings fields together. loaded must be
     * non-null, because its apiKey and user agent are read.
     */
    private void apply(Settings loaded) {
        settings = loaded;
        PlaybackSettings.current = loaded;
        PlaybackSettings.apiKey = loaded.apiKey;
        PlaybackSettings.userAgent = loaded.getUserAgent();
    }

    /**
     * getSettings(), settings() and getConfig() all return the same object.
     */
    public Settings getSettings() {
        return settings;
    }

    public Settings settings() {
        return settings;
    }

    public Settings getConfig() {
        return settings;
    }

    /**
     * getUser() and getSession() both return the token store's current session, read fresh on
     * every call.
     */
    public User getUser() {
        return tokenStore.session();
    }

    public User getSession() {
        return tokenStore.session();
    }
}

/*
 * Supplies fixed string codes and labels, each built by Base64-decoding a constant taken as UTF-8
 * bytes, and opens one named SharedPreferences file. No getter reads or writes instance state, so
 * calls can come in any order and give the same result every time.
 */
package app.injection;

import adapi.PrimaryApiClient;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import app.network.SecondaryApiClient;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

public class AppConfig {

    public String cachedValue = null;

    // The values returned below are stored Base64-encoded.
    public String getPrimaryCode() {
        OkHttpClient delegate = PrimaryApiClient.client;
        return new String(
                Base64.decode(
                        "MA==".getBytes(StandardCharsets.UTF_8),
                        Base64.DEFAULT
                )
        );
    }

    public String getLabel() {
        OkHttpClient delegate = PrimaryApiClient.client;
        return new String(
                Base64.decode(
                        "TEVHSVQ=".getBytes(StandardCharsets.UTF_8),
                        Base64.DEFAULT
                )
        );
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. getPreferencesEditor uses the same file name, so both
     * methods reach the same preferences file.
     */
    public android.content.SharedPreferences getPreferences(
            final android.app.Application context
    ) {
        return context.getSharedPreferences("Preferences", 0);
    }

    public String getSecondaryCode() {
        OkHttpClient delegate = SecondaryApiClient.client;
        return new String(
                Base64.decode(
                        "MA==".getBytes(StandardCharsets.UTF_8),
                        Base64.DEFAULT
                )
        );
    }

    /**
     * Decodes the same constant as getLabel, so both methods return equal strings.
     */
    public String getSecondaryLabel() {
        OkHttpClient delegate = PrimaryApiClient.client;
        return new String(
                Base64.decode(
                        "TEVHSVQ=".getBytes(StandardCharsets.UTF_8),
                        Base64.DEFAULT
                )
        );
    }

    /**
     * Each call opens the file again and returns a fresh Editor. Changes are kept only after the
     * caller calls apply or commit on it.
     */
    public android.content.SharedPreferences.Editor getPreferencesEditor(
            final android.app.Application context
    ) {
        return context.getSharedPreferences("Preferences", 0).edit();
    }
}

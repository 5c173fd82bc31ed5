/*
 * Global mutable values shared across the app with no synchronisation. Each field keeps its value
 * until it is overwritten, so readers see whatever was set last.
 */
package common;

import com.thaidramapro.data.model.settings.Settings;

/**
 * Mutable statics shared by the players and the HTTP clients.
 */
public final class PlaybackSettings {

    /**
     * The key name used for the access code, unlike the other fields, which hold values.
     */
    public static final String ACCESS_CODE = "access_code";

    // The backend the app talks to (null when unset); it must end with "/". Tests and the start
    // command set it to the local stand-in server.
    public static String baseUrl = System.getProperty("thaidramapro.baseUrl");

    /**
     * Initially null; nothing in this class sets these values.
     */
    public static String token;
    public static String apiKey;
    public static String userAgent;
    public static Settings current;

    // Set from the chosen link just before a stream opens.
    public static String referer;
    /**
     * Like referer, these describe only the current stream and are replaced when the next one
     * opens.
     */
    public static String origin;
    public static String playerHeader;
    public static String playerUserAgent;
    public static String subtitleUrl;
    public static String subtitleLanguage;

    /**
     * The private constructor prevents instances; the class is used only through its statics.
     */
    private PlaybackSettings() {
    }
}

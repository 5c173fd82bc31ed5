/*
 * Static helpers used across screens: Glide image loading, duration and view-count formatting,
 * device and user ids, system bar control, and launching playback. Playback splits two ways.
 * In-app entry points build a MediaFactory model, mostly through movieModel, and funnel into
 * startPlayer. External entry points all reduce to the private openExternal, with a row constant,
 * a title, a poster and a User-Agent chosen by the userAgent overloads. Both paths end in start,
 * and the ad helpers keep public static counters shared by every caller for the life of the
 * process.
 */
package utils;

import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.CastContext;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.Locale;

import ads.AdsPreloader;
import agent.UserAgentProvider;
import app.injection.AppComponent;
import media.MediaFactory;
import servers.EpisodeInfo;
import servers.ServerGroup;

/**
 * Static helpers shared by the screens: images, formatting, device and user ids, and opening a
 * stream in the in-app player or in an external player.
 *
 * The external players are the rows of the stream sheet (dialog_bottom_stream): 0 VLC, 1 MX Player,
 * 2 any video app. Each named opener below belongs to the row its callers wire it to.
 */
public class MediaUtils {

    /**
     * Package names given to setPackage for rows 0 and 1, and used to build the store link when
     * that app is not installed.
     */
    private static final String VLC = "org.videolan.vlc";
    private static final String MX_PLAYER = "com.mxtech.videoplayer.ad";

    /**
     * Row codes compared in openExternal; ROW_ANY_APP maps to no package, so the system picks
     * among the installed video apps.
     */
    private static final int ROW_VLC = 0;
    private static final int ROW_MX_PLAYER = 1;
    private static final int ROW_ANY_APP = 2;

    // Interstitial counters: detail screens opened since each interstitial last loaded.
    public static int ironSourceInterstitialCount;
    public static int appnextInterstitialCount;
    public static int vungleInterstitialCount;
    public static int applovinInterstitialCount;

    /**
     * Private constructor: the class only holds static methods and is never instantiated.
     */
    private MediaUtils() {
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Centre-crops into the view and caches both the source and the transformed image on disk
        // (DiskCacheStrategy.ALL), so a repeat load of the same url can skip the network.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadPoster(Context context, ImageView imageView, String url) {
        // Posters go through exactly the same Glide request as any other image.
        loadImage(context, imageView, url);
    }

    /**
     * mm:ss, or h:mm:ss from one hour. A remaining time is prefixed with "-".
     */
    public static String formatDuration(long millis, boolean negative) {
        // Negative input is clamped to zero and the milliseconds are truncated, so 1999 ms shows
        // as 00:01.
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long hours = totalSeconds / 3600L;
        // For 3,725,000 ms: 3725 s gives 1 hour, (3725 / 60) % 60 = 2 minutes and 5 seconds, so
        // the text is 1:02:05; at 65,000 ms the hour is 0 and the text is 01:05.
        long minutes = (totalSeconds / 60L) % 60L;
        long seconds = totalSeconds % 60L;
        // Locale.US keeps ASCII digits whatever the device locale is.
        String text = hours > 0L
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
        // The sign comes from the flag, not from millis, so formatDuration(65000, true) gives
        // -01:05, while a negative millis still yields 00:00.
        return negative ? "-" + text : text;
    }

    /**
     * 999 and below as they are, then 1.2K, 3.4M.
     */
    public static String formatViews(Integer views) {
        // A null count is treated as 0; widening to long keeps the comparisons and divisions below
        // free of overflow.
        long count = views != null ? views : 0;
        // Negative counts also take this branch and print unchanged.
        if (count < 1000L) {
            return String.valueOf(count);
        }
        if (count < 1_000_000L) {
            // 1250 becomes 1.25, which shortNumber truncates to 1.2, giving 1.2K; 999,999 gives
            // 999.9K, not a rounded 1000K.
            return shortNumber(count / 1000.0) + "K";
        }
        // The largest Integer, 2,147,483,647, ends as 2147.4M; there is no unit above M.
        return shortNumber(count / 1_000_000.0) + "M";
    }

    private static String shortNumber(double value) {
        // Flooring to one decimal truncates instead of rounding (1.29 gives 1.2), and a trailing
        // .0 is stripped, so exactly 1000 views shows as 1K.
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10.0) / 10.0);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    public static int dpToPx(Context context, int dp) {
        // Scales by the screen density and rounds to the nearest pixel; at density 2.75, 8 dp
        // gives 22 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The ANDROID_ID, or "" when there is none. Resume entries store it.
     */
    public static String getDeviceId(Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        // Returns an empty string instead of null, so callers can store or concatenate the id
        // without a null check.
        return id != null ? id : "";
    }

    /**
     * The logged-in user's id, 0 when nobody is logged in.
     */
    public static Integer getUserId(Context context) {
        // AppComponent.get() and the session may both be null here, and both cases fall through to
        // 0 instead of throwing.
        AppComponent component = AppComponent.get();
        User user = component != null ? component.tokenStore().session() : null;
        Integer id = user != null ? user.getId() : null;
        // A user whose id is null is also reported as 0, so 0 does not tell a logged-out state
        // apart from a missing id.
        return id != null ? id : 0;
    }

    /**
     * A file path for the uri: the path of a file uri, the _data column of a content uri, else
     * the uri as text.
     */
    public static String getPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // The scheme is compared without case; a file uri needs no lookup.
        if ("file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(scheme)) {
            // try-with-resources accepts the null cursor a provider may return and closes only a
            // real one.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex gives -1 when the column is absent, and a null value is
                    // skipped; both fall back to the uri text.
                    int column = cursor.getColumnIndex("_data");
                    if (column >= 0 && !cursor.isNull(column)) {
                        return cursor.getString(column);
                    }
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // The provider has no _data column or refuses the query.
            }
        }
        // Reached for any other scheme, such as http, and whenever the content lookup yields
        // nothing.
        return uri.toString();
    }

    public static String resolveUri(Context context, Uri uri) {
        // Returns exactly what getPath returns.
        return getPath(context, uri);
    }

    /**
     * Shows or hides the status and navigation bars after delay ms. Hidden bars come back
     * briefly on a swipe (immersive sticky).
     */
    public static void setSystemUiVisible(Activity activity, boolean visible, int delay) {
        final View decorView = activity.getWindow().getDecorView();
        // The layout flags are set in both states, so content is always laid out behind the bars
        // and does not shift when they are hidden or shown again.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (!visible) {
            // Only the hidden state adds the hide and immersive flags; leaving them out on the
            // visible call clears them, which brings the bars back.
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // A final copy is needed because the lambda below may capture only effectively final
        // locals, and flags is reassigned above.
        final int uiFlags = flags;
        // A zero or negative delay applies the flags at once; otherwise the change is posted to
        // the view and runs after delay ms.
        if (delay <= 0) {
            decorView.setSystemUiVisibility(uiFlags);
        } else {
            decorView.postDelayed(() -> decorView.setSystemUiVisibility(uiFlags), delay);
        }
    }

    // In-app player.

    public static void playMedia(Context context, Media media, String url) {
        // The Media is sent twice: as the player model built by movieModel, with no server and
        // quality 0, and as the raw movie extra.
        startPlayer(context, movieModel(media, url, null, 0), media);
    }

    public static void watchMedia(Context context, String url, Media media, AdsPreloader settingsManager) {
        // The same launch as playMedia; the settings manager plays no part.
        startPlayer(context, movieModel(media, url, null, 0), media);
    }

    public static void openStreamLink(Context context, String url, Media media, AdsPreloader settingsManager, EpisodeInfo source) {
        // Carries the chosen link's server name and quality into the model; source must not be
        // null here.
        startPlayer(context, movieModel(media, url, source.getServer(), source.getQuality()), media);
    }

    /** One episode's link, in the slot order of the featured episode rows (PlayLinkClickListener). */
    public static void playEpisode(Context context, Media media, ServerGroup episode, String url, EpisodeInfo source) {
        // source may be null, which leaves the server null and the stream type 0; the kind slot is
        // fixed at 1, and the episode id goes in both as text and as a number.
        startPlayer(context, MediaFactory.create(media.getId(), null, source != null ? source.getServer() : null, "1", episode.getName(), url,
                episode.getImageUrl(), null, episode.getEpisodeNumber(), null, String.valueOf(episode.getId()), episode.getSeasonId(),
                episode.getName(), null, null, episode.getId(), media.getPremium(), source != null ? source.getStreamType() : 0, null,
                media.getExternalId(), media.getPosterPath(), episode.getIntroStart(), episode.getIntroEnd(), media.getGenreName(),
                media.getName(), media.getVoteAverage()), media);
    }

    /**
     * Plays an anime from its details screen. Only the four values are known here, so the
     * player gets no Media extra.
     */
    public static void startMediaPlayer(Activity activity, String title, String id, String url, AdsPreloader settingsManager, String poster) {
        // Only id, title, url and poster are filled; the kind is fixed at 0, the stream type at 0
        // and the vote at 0.0, and every other slot stays null.
        MediaFactory model = MediaFactory.create(id, null, null, "0", title, url, poster, null, null, null, null,
                null, null, null, null, null, null, 0, null, null, null, null, null, null, null, 0.0f);
        startPlayer(activity, model, null);
    }

    /**
     * The model of a movie played from one link, in the slot order the player reads (as the
     * movie rows of MediaClickListener3 build it); a streaming channel gets the kind "streaming".
     */
    public static MediaFactory movieModel(Media media, String url, String server, int quality) {
        // Only a media typed exactly streaming keeps that kind; every other type, including null,
        // becomes 0.
        String kind = "streaming".equals(media.getType()) ? "streaming" : "0";
        // The label comes from title(media), which uses the title and falls back to the name.
        return MediaFactory.create(media.getId(), null, server, kind, title(media), url, media.getPosterPath(), null,
                null, null, null, null, null, null, null, null, media.getMediaType(), quality, null, media.getRating(),
                media.getOverview(), media.getRuntime(), media.getReleaseDate(), media.getGenreName(), null,
                media.getVoteAverage());
    }

    private static void startPlayer(Context context, MediaFactory model, Media media) {
        // The player reads the model under easyplex_media_key; the movie extra is added only when
        // a Media exists, so startMediaPlayer launches with the model alone.
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        if (media != null) {
            intent.putExtra("movie", media);
        }
        start(context, intent);
    }

    // External players, row 0 (VLC).

    public static void playInVlc(Context context, String url, ServerGroup episode, Media media) {
        // Sends the built-in User-Agent without consulting the settings, and uses the media poster
        // instead of the episode image.
        openExternal(context, url, ROW_VLC, episode.getName(), media.getPosterPath(), UserAgentProvider.userAgent());
    }

    public static void openInPlayer(Context context, String url, ServerGroup episode, AdsPreloader settingsManager) {
        // Takes the poster from the episode image and the User-Agent from the settings, falling
        // back to the built-in one.
        openExternal(context, url, ROW_VLC, episode.getName(), episode.getImageUrl(), userAgent(settingsManager));
    }

    public static void downloadDefault(Context context, String url, ServerGroup episode, AdsPreloader settingsManager) {
        // Same call as openInPlayer: VLC, with the episode name and image and the settings
        // User-Agent.
        openExternal(context, url, ROW_VLC, episode.getName(), episode.getImageUrl(), userAgent(settingsManager));
    }

    public static void openStreamExternally(Context context, String url, Media media, AdsPreloader settingsManager, EpisodeInfo source) {
        // The link's own User-Agent is tried first, then the settings value, then the built-in
        // one.
        openExternal(context, url, ROW_VLC, title(media), media.getPosterPath(), userAgent(settingsManager, source));
    }

    public static void openPlayer(Context context, String url, Media media, Object detail, EpisodeInfo source) {
        // No settings manager is passed, so only the link's User-Agent or the built-in one can
        // apply; detail is not read.
        openExternal(context, url, ROW_VLC, title(media), media.getPosterPath(), userAgent(null, source));
    }

    public static void openWithFirstPlayer(Context context, String url, LatestEpisodes episode, Object category) {
        // LatestEpisodes give no poster here, so null goes into the poster extra.
        openExternal(context, url, ROW_VLC, episode.getTitle(), null, UserAgentProvider.userAgent());
    }

    public static void playInExternalApp(Context context, String url, LatestEpisodes episode, AdsPreloader settingsManager) {
        // Same as openWithFirstPlayer, except the User-Agent comes from the settings when one is
        // set.
        openExternal(context, url, ROW_VLC, episode.getTitle(), null, userAgent(settingsManager));
    }

    public static void startEpisodePrimary(Context context, String url, LatestEpisodes episode, int index) {
        openExternal(context, url, ROW_VLC, episode.getTitle(), null, UserAgentProvider.userAgent());
    }

    // Row 1 (MX Player).

    public static void playInMxPlayer(Context context, String url, ServerGroup episode, Media media) {
        // Row 1 pins the intent to MX Player; if it is not installed, the user is sent to its
        // store page.
        openExternal(context, url, ROW_MX_PLAYER, episode.getName(), media.getPosterPath(), UserAgentProvider.userAgent());
    }

    public static void openInExternalPlayer(Context context, String url, ServerGroup episode, AdsPreloader settingsManager) {
        openExternal(context, url, ROW_MX_PLAYER, episode.getName(), episode.getImageUrl(), userAgent(settingsManager));
    }

    public static void downloadExternal(Context context, String url, ServerGroup episode, AdsPreloader settingsManager) {
        // Same call as openInExternalPlayer.
        openExternal(context, url, ROW_MX_PLAYER, episode.getName(), episode.getImageUrl(), userAgent(settingsManager));
    }

    public static void openExternally(Context context, String url, Media media, AdsPreloader settingsManager) {
        // Like openStreamExternally, but for row 1 and with no link source, so only the settings
        // or the built-in User-Agent can apply.
        openExternal(context, url, ROW_MX_PLAYER, title(media), media.getPosterPath(), userAgent(settingsManager));
    }

    public static void openWithSecondPlayer(Context context, String url, LatestEpisodes episode, Object category) {
        openExternal(context, url, ROW_MX_PLAYER, episode.getTitle(), null, UserAgentProvider.userAgent());
    }

    public static void downloadEpisode(Context context, String url, LatestEpisodes episode, AdsPreloader settingsManager) {
        openExternal(context, url, ROW_MX_PLAYER, episode.getTitle(), null, userAgent(settingsManager));
    }

    public static void startEpisodeSecondary(Context context, String url, LatestEpisodes episode, int index) {
        openExternal(context, url, ROW_MX_PLAYER, episode.getTitle(), null, UserAgentProvider.userAgent());
    }

    // Row 2 (any video app).

    public static void playInWebCast(Context context, String url, ServerGroup episode, Media media) {
        openExternal(context, url, ROW_ANY_APP, episode.getName(), media.getPosterPath(), UserAgentProvider.userAgent());
    }

    public static void openInCastPlayer(Context context, String url, ServerGroup episode, AdsPreloader settingsManager) {
        openExternal(context, url, ROW_ANY_APP, episode.getName(), episode.getImageUrl(), userAgent(settingsManager));
    }

    public static void downloadWeb(Context context, String url, ServerGroup episode, AdsPreloader settingsManager) {
        openExternal(context, url, ROW_ANY_APP, episode.getName(), episode.getImageUrl(), userAgent(settingsManager));
    }

    public static void openExternallyAlternate(Context context, String url, Media media, AdsPreloader settingsManager) {
        openExternal(context, url, ROW_ANY_APP, title(media), media.getPosterPath(), userAgent(settingsManager));
    }

    public static void openWithThirdPlayer(Context context, String url, LatestEpisodes episode, Object category) {
        openExternal(context, url, ROW_ANY_APP, episode.getTitle(), null, UserAgentProvider.userAgent());
    }

    // The episode dialogs call this one for their third button (index 2), the any-app row.
    public static void playInVlc(Context context, String url, LatestEpisodes episode, AdsPreloader settingsManager) {
        // Sends the settings User-Agent when one is set, while startEpisodeTertiary always sends
        // the built-in one.
        openExternal(context, url, ROW_ANY_APP, episode.getTitle(), null, userAgent(settingsManager));
    }

    public static void startEpisodeTertiary(Context context, String url, LatestEpisodes episode, int index) {
        openExternal(context, url, ROW_ANY_APP, episode.getTitle(), null, UserAgentProvider.userAgent());
    }

    /** Row 0 VLC, 1 MX Player, 2 any video app, with the app's User-Agent. */
    public static void openExternal(Context context, String url, int row, String title, String poster) {
        // Reads the settings from the app component on each call; the User-Agent then follows the
        // settings-then-built-in rule of userAgent.
        openExternal(context, url, row, title, poster, userAgent(AppComponent.get().settingsManager()));
    }

    /**
     * ACTION_VIEW of the url as video/*, with the title, the poster and a User-Agent header. A
     * missing VLC or MX Player opens its store page; with no video app at all a Toast says so.
     */
    private static void openExternal(Context context, String url, int row, String title, String poster, String userAgent) {
        // Any row other than 0 or 1 gets no package, so an unknown row behaves like row 2.
        String packageName = row == ROW_VLC ? VLC : row == ROW_MX_PLAYER ? MX_PLAYER : null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        if (packageName != null) {
            // Pinning a package that is not installed makes startActivity throw
            // ActivityNotFoundException, which the catch below turns into a store link.
            intent.setPackage(packageName);
        }
        intent.putExtra("title", title);
        intent.putExtra("poster", poster);
        // The same header bundle goes in under two keys, so a player that reads either name
        // receives the User-Agent.
        Bundle headers = new Bundle();
        headers.putString("User-Agent", userAgent);
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            if (packageName != null) {
                // The store page also goes through start, so a non-Activity context gets
                // FLAG_ACTIVITY_NEW_TASK here too.
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } else {
                // Only a row with no package reaches this branch, because there is no single app
                // to point the user to.
                Toast.makeText(context, R.string.no_video_app, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String title(Media media) {
        // A null title falls back to the name, which may itself be null.
        return media.getTitle() != null ? media.getTitle() : media.getName();
    }

    private static String userAgent(AdsPreloader settingsManager) {
        // Each step tolerates null: a missing manager, missing settings, or a null or empty value
        // all end at the built-in User-Agent.
        Settings settings = settingsManager != null ? settingsManager.getSettings() : null;
        String userAgent = settings != null ? settings.getUserAgent() : null;
        return userAgent != null && !userAgent.isEmpty() ? userAgent : UserAgentProvider.userAgent();
    }

    // The link's own User-Agent wins over the settings one.
    private static String userAgent(AdsPreloader settingsManager, EpisodeInfo source) {
        // An empty User-Agent on the link counts as none, so the settings value is used, and the
        // built-in one after that.
        String userAgent = source != null ? source.getUserAgent() : null;
        return userAgent != null && !userAgent.isEmpty() ? userAgent : userAgent(settingsManager);
    }

    // Opens the add-download screen.
    public static void downloadMedia(Context context, String url, Media media, AdsPreloader settingsManager) {
        // Only the url and the title reach the download screen; the settings manager is not passed
        // on.
        com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity.start(context, url, title(media));
    }

    // Sends the episode with that id to the connected cast session.
    public static void sendToCast(Activity activity, Media media, String genre, Object episodeId, Object cookie) {
        // With no connected cast session, the client is null and the loop below loads nothing.
        RemoteMediaClient client = CastSender.client(CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession());
        // The first episode whose id equals episodeId is loaded and the method returns, so no
        // match means nothing is cast; the title and poster come from the media, the url from the
        // episode link.
        for (EpisodeInfo episode : media.getEpisodes()) {
            if (client != null && episodeId.equals(episode.getId())) {
                CastSender.load(activity, client, CastSender.info(false, media.getTitle(), genre, media.getPoster(), episode.getLink()));
                return;
            }
        }
    }

    // Stores a flag on the media in the default prefs, then runs the callback.
    public static void addFlag(Context context, String flag, boolean enabled, Object mediaId, Object callback) {
        // The key joins flag and id with an underscore, so flag fav and id 42 store fav_42; apply
        // writes in the background, and the callback, which must be a Runnable, runs without
        // waiting for the disk.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(flag + "_" + mediaId, enabled).apply();
        ((Runnable) callback).run();
    }

    // Removes the media's flag, then runs the callback.
    public static void removeFlag(Context context, String flag, boolean enabled, Object mediaId, Object callback) {
        // Removes the same key addFlag wrote, whatever enabled says; callback must be a Runnable
        // or the cast fails.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().remove(flag + "_" + mediaId).apply();
        ((Runnable) callback).run();
    }

    /** Installs the screen's toolbar as its action bar (the options menu shows there); the title stays hidden. */
    public static void setupToolbar(Activity activity, View toolbar, View appBarLayout) {
        ((androidx.appcompat.app.AppCompatActivity) activity).setSupportActionBar((androidx.appcompat.widget.Toolbar) toolbar);
        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Frequency counters for the AdMob and Unity interstitials, shared by every screen for the
     * life of the process.
     */
    public static int admobInterstitialCount, unityInterstitialCount;

    /** Every {@code every} opens, loads and shows an AdMob interstitial. */
    public static void showInterstitial(Activity activity, int enabled, String unitId, int every) {
        // The count rises on every call, even when ads are disabled or the unit id is null, so the
        // first enabled call after many disabled ones fires at once.
        admobInterstitialCount++;
        // With every set to 3, calls one and two do nothing, and the third resets the count and
        // requests an interstitial; an every of 1 or less fires on each call.
        if (enabled == 1 && unitId != null && admobInterstitialCount >= every) {
            admobInterstitialCount = 0;
            loadInterstitial(activity, enabled, null, unitId);
        }
    }

    public static void loadInterstitial(Activity activity, int enabled, String type, String unitId) {
        // Nothing is requested unless enabled is exactly 1 and a unit id is given; type is not
        // read.
        if (enabled != 1 || unitId == null) return;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unitId, new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // The ad is shown as soon as it loads, on the activity given when it was
                        // requested.
                        ad.show(activity);
                    }
                });
    }

    /** Preloads a rewarded ad. */
    public static void loadRewarded(Activity activity, int enabled, String type, String unitId) {
        // Same enabled and unit-id check as loadInterstitial; type is not read.
        if (enabled == 1 && unitId != null) {
            com.google.android.gms.ads.rewarded.RewardedAd.load(activity, unitId, new com.google.android.gms.ads.AdRequest.Builder().build(),
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {});
        }
    }

    public static void loadBannerAd(Activity activity, ViewGroup container, String unitId) {
        // Same as loadAdmobBanner.
        loadAdmobBanner(activity, container, unitId);
    }

    public static void loadAdmobBanner(Activity activity, ViewGroup container, String unitId) {
        // A new AdView is added to container on each call; the unit id and size are set before
        // loadAd, which needs both.
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(unitId);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        container.addView(adView);
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public static void showUnityInterstitial(Activity activity, int enabled, Object every, boolean ready, AdsPreloader settingsManager) {
        unityInterstitialCount++;
        // every must be an Integer or the cast fails; the count rises on each call, and only when
        // the placement is enabled, the caller reports it ready and the count reaches every does
        // it reset and show the settings' Unity placement.
        if (enabled == 1 && ready && unityInterstitialCount >= (Integer) every) {
            unityInterstitialCount = 0;
            com.unity3d.ads.UnityAds.show(activity, settingsManager.getSettings().getUnityInterstitialPlacementId(), null);
        }
    }
}

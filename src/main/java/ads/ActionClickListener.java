/*
 * Handles clicks on the anime details screen in one of two ways, chosen by an index fixed at
 * construction. With index 0 it sends a text/plain SEND intent that shares the media's name, the
 * app name and a link built from the media id. Any other index reads the media's title, slug,
 * image and poster and either starts the player through MediaUtils or, under the Wi‑Fi-only rule,
 * shows a Wi‑Fi dialog instead.
 */
package ads;

import android.content.Intent;
import android.net.Uri;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import utils.AdUtils;
import utils.MediaUtils;
import utils.NetworkUtils;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 shares, any other value plays.
     */
    public final int $id;
    public final AnimeDetailsActivity activity;
    public final Media media;

    public final void onClick(android.view.View view) {
        switch (this.$id) {
            case 0:
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", Uri.parse(activity.settingsManager.getSettings().getAppUrl()));
                // For a media named "X" with id 42, the text reads "Seen  'X' on " plus the app
                // name, then "  yet ?" and the share URL ending in /animes/42.
                sendIntent.putExtra("android.intent.extra.TEXT", "Seen  '" + media.getName() + "' on " + activity.settingsManager.getSettings().getAppName() + "  yet ?" + Uri.parse("https://media-share.example/animes/" + media.getId()));
                sendIntent.setType("text/plain");
                activity.startActivity(sendIntent);
                return;
            default:
                String mediaTitle = media.getMediaTitle();
                String mediaSlug = media.getMediaSlug();
                String contentImage = media.getContentImage();
                String mediaPoster = media.getMediaPoster();
                // Playback is blocked only when the "wifi_check" preference is on (it defaults to
                // false) and the connection is mobile; otherwise the player starts with the four
                // media fields read above.
                if (activity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(activity)) {
                    AdUtils.showWifiDialog(activity);
                } else {
                    MediaUtils.startMediaPlayer(activity, mediaTitle, mediaSlug, contentImage, activity.settingsManager, mediaPoster);
                }
                return;
        }
    }

    public ActionClickListener(AnimeDetailsActivity animeDetailsActivity, Media media2, int idx) {
        this.$id = idx;
        this.activity = animeDetailsActivity;
        this.media = media2;
    }
}

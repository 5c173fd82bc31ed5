package ads;

import android.content.Intent;
import android.net.Uri;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import utils.AdUtils;
import utils.MediaUtils;
import utils.NetworkUtils;

/**
 * $id 0 shares the media as a text message, and any other value starts playback.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int $id;
    public final AnimeDetailsActivity activity;
    public final Media media;

    public final void onClick(android.view.View view) {
        switch (this.$id) {
            case 0:
                AnimeDetailsActivity it = this.activity;
                Media item = this.media;
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", Uri.parse(it.settingsManager.getSettings().getAppUrl()));
                // The text joins the media name, the app name and a link built from the id. For
                // example, id 42 ends the text with ".../animes/42".
                sendIntent.putExtra("android.intent.extra.TEXT", "Seen  '" + item.getName() + "' on " + it.settingsManager.getSettings().getAppName() + "  yet ?" + Uri.parse("https://media-share.example/animes/" + item.getId()));
                sendIntent.setType("text/plain");
                it.startActivity(sendIntent);
                return;
            default:
                AnimeDetailsActivity it2 = this.activity;
                Media item2 = this.media;
                String mediaTitle = item2.getMediaTitle();
                String mediaSlug = item2.getMediaSlug();
                String contentImage = item2.getContentImage();
                String xMediaPoster = item2.getMediaPoster();
                // The wifi_check preference defaults to off. When it is on and the connection is
                // mobile, a dialog is shown instead of playing.
                if (it2.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(it2)) {
                    AdUtils.showWifiDialog(it2);
                } else {
                    MediaUtils.startMediaPlayer(it2, mediaTitle, mediaSlug, contentImage, it2.settingsManager, xMediaPoster);
                }
                return;
        }
    }

    /**
     * idx becomes $id and picks the branch in onClick.
     */
    public ActionClickListener(AnimeDetailsActivity animeDetailsActivity, Media media2, int idx) {
        this.$id = idx;
        this.activity = animeDetailsActivity;
        this.media = media2;
    }
}

/*
 * Gives episode rows two ways to open a link: an embed screen that receives the link as its extra,
 * or the app's episode player, given the series, episode and link.
 */
package presenters;

import android.content.Context;
import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import servers.ServerGroup;
import utils.MediaUtils;

/** Episode rows of a presenter screen; no screen creates one. */
public class AdPresenter {

    public static class Holder {
        /**
         * Static, so one count is shared by every holder.
         */
        public static int counter;
        public Context context;
        public Media media;

        /**
         * context must be set before any open call.
         */
        public void openEmbed(String url) {
            context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", url));
        }

        public void openStream(ServerGroup episode, String url, int position) {
            MediaUtils.playEpisode(context, media, episode, url, null);
        }

        public void open(ServerGroup episode, String url, int position) {
            openStream(episode, url, position);
        }

        public static class ItemHolder {
            public Holder holder;
        }
    }
}

/*
 * Groups the ways a chosen link of a latest episode can be opened. Each way is a static method
 * that takes a Helper wrapping the owning AdController.Listener, which supplies the context and
 * playEpisode. A link can open an embed screen, go through DownloadDialog to resolve its sources,
 * go to a cast device, or play in the app.
 */
package app.listeners;

import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import dialog.DownloadDialog;

/** The link actions of a latest episode (StreamChoiceClickListener kind 4). */
public class ServerActions {
    public static class Helper {
        public final AdController.Listener owner;

        public Helper(AdController.Listener owner) {
            this.owner = owner;
        }

        public static void openEmbed(Helper helper, String link) {
            // The link travels under the extra key "link", so EmbedActivity must read it under
            // that same key.
            helper.owner.context.startActivity(new Intent(helper.owner.context, EmbedActivity.class).putExtra("link", link));
        }

        public static void openDirect(Helper helper, LatestEpisodes episode, String link) {
            DownloadDialog downloadDialog = new DownloadDialog(helper.owner.context);
            // The callback is set before start, so the dialog's results have a receiver by the
            // time they arrive.
            downloadDialog.callback = new QualitySelectionCallback(helper.owner, episode);
            downloadDialog.start(link);
        }

        // A connected session plays the episode on the cast device; without one it plays in the app.
        public static void castTo(Helper helper, LatestEpisodes episode, CastSession session, String link) {
            RemoteMediaClient client = CastSender.client(session);
            if (client != null) {
                CastSender.load(helper.owner.context, client, CastSender.info(true, episode.getTitle(), episode.getSeasonNumber(), null, link));
                return;
            }
            // Without a cast client the episode plays in the app with position 0.
            playLocal(helper, episode, 0, link);
        }

        public static void playLocal(Helper helper, LatestEpisodes episode, int position, String link) {
            helper.owner.playEpisode(episode, link, position);
        }

        /**
         * Only carries a Helper, for code that needs one as a field.
         */
        public static class Host {
            public final Helper helper;

            public Host(Helper helper) {
                this.helper = helper;
            }
        }
    }
}

package ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

public final class PlayerChooserListener implements android.view.View.OnClickListener {
    /**
     * 0 selects VLC; any other value selects MX Player.
     */
    public final int $id;
    public final AnimeDetailsActivity.EpisodeCallback activity;
    public final history.HistoryEntry collection;
    public final android.app.Dialog dialog;
    /**
     * Index into the first server group's episode list.
     */
    public final int position;

    public final void onClick(android.view.View view) {
        switch (this.$id) {
            case 0:
                Intent vlc = new Intent("android.intent.action.VIEW");
                // Only server group 0 is read; position must be within its episode list or get
                // throws IndexOutOfBoundsException.
                vlc.setDataAndType(Uri.parse(collection.getServerGroups().get(0).getEpisodes().get(position).getLink()), "video/*");
                vlc.setPackage("org.videolan.vlc");
                vlc.putExtra("title", collection.getServerGroups().get(0).getTitle());
                vlc.putExtra("poster", collection.getServerGroups().get(0).getPosterPath());
                Bundle vlcHeaders = new Bundle();
                // The same Bundle goes under both the platform header extra and a plain "headers"
                // key, so either form reaches the player. The User-Agent sent is the configured
                // user agent.
                vlcHeaders.putString("User-Agent", activity.outer.settingsManager.getSettings().getUserAgent());
                vlc.putExtra("android.media.intent.extra.HTTP_HEADERS", vlcHeaders);
                vlc.putExtra("headers", vlcHeaders);
                vlc.putExtra("secure_uri", true);
                try {
                    activity.outer.startActivity(vlc);
                    // Reached only if startActivity returned without throwing, so the dialog stays
                    // open when the player is missing.
                    dialog.hide();
                } catch (android.content.ActivityNotFoundException e) {
                    Intent vlcStore = new Intent("android.intent.action.VIEW");
                    vlcStore.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    activity.outer.startActivity(vlcStore);
                }
                return;
            default:
                // Same steps as the VLC branch, aimed at the MX Player package.
                Intent mxPlayer = new Intent("android.intent.action.VIEW");
                mxPlayer.setDataAndType(Uri.parse(collection.getServerGroups().get(0).getEpisodes().get(position).getLink()), "video/*");
                mxPlayer.setPackage("com.mxtech.videoplayer.ad");
                mxPlayer.putExtra("title", collection.getServerGroups().get(0).getTitle());
                mxPlayer.putExtra("poster", collection.getServerGroups().get(0).getPosterPath());
                Bundle mxHeaders = new Bundle();
                mxHeaders.putString("User-Agent", activity.outer.settingsManager.getSettings().getUserAgent());
                mxPlayer.putExtra("android.media.intent.extra.HTTP_HEADERS", mxHeaders);
                mxPlayer.putExtra("headers", mxHeaders);
                mxPlayer.putExtra("secure_uri", true);
                try {
                    activity.outer.startActivity(mxPlayer);
                    dialog.hide();
                } catch (android.content.ActivityNotFoundException e) {
                    Intent mxStore = new Intent("android.intent.action.VIEW");
                    mxStore.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    activity.outer.startActivity(mxStore);
                }
                return;
        }
    }

    /**
     * idx picks the player, and integer is the episode position.
     */
    public PlayerChooserListener(AnimeDetailsActivity.EpisodeCallback episodeCallback, history.HistoryEntry historyEntry, int integer, android.app.Dialog dialog, int idx) {
        this.$id = idx;
        this.activity = episodeCallback;
        this.collection = historyEntry;
        this.position = integer;
        this.dialog= dialog;
    }
}

/*
 * Sends a chosen video stream to an external player app: kind 0 targets VLC and any other kind
 * targets MX Player. The click builds a `VIEW` intent carrying the URL of the source at position,
 * the history title and poster, and a header bundle holding the user agent from settings. If the
 * player app is missing, it opens that app's store page instead.
 */
package ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.ui.animes.AnimeFragment;

import video.VideoSource;

import java.util.ArrayList;

public final class PlayerLaunchClickListener implements View.OnClickListener {
    // 0 opens the stream in VLC, any other value in MX Player.
    public final int kind;

    /**
     * Unlike the other listeners, kind is supplied by the caller; 0 selects VLC and any other
     * value MX Player.
     */
    public PlayerLaunchClickListener(AnimeFragment animeFragment, ArrayList sources, int position, History history, Dialog dialog, int kind) {
        this.kind = kind;
        owner = animeFragment;
        items = sources;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
    }

    public final AnimeFragment owner;
    public final int position;
    public final ArrayList items;
    public final Dialog dialog;
    public final History history;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((VideoSource) items.get(position)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                // The user agent is read from settings on every click, so a change in settings
                // applies to the next launch.
                bundle.putString("User-Agent", owner.listener.activity.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                // The same header bundle is sent under both the Android media extra key and a
                // plain `headers` key.
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    owner.listener.activity.startActivity(intent);
                    // The dialog hides only after the player starts; on failure it stays open
                    // while the store page is shown.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // Player not installed: open its store page instead.
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    // This start is outside the try block, so an `ActivityNotFoundException`
                    // raised here propagates from `onClick`.
                    owner.listener.activity.startActivity(marketIntent);
                }
                return;
            }
            default: {
                // Same intent as the kind 0 branch except for the target package and the store
                // link.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((VideoSource) items.get(position)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", owner.listener.activity.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    owner.listener.activity.startActivity(intent);
                    // As with VLC, the dialog hides only after a successful launch.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    owner.listener.activity.startActivity(marketIntent);
                }
                return;
            }
        }
    }
}

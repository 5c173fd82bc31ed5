/*
 * Shows the title of the media on the current cast session and toggles its playback. The activity
 * closes at once when there is nothing to control.
 */
package com.thaidramapro.ui.player.cast;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.thaidramapro.R;

/** The controls of the item playing on the cast device: its title and a play/pause button. */
public class ExpandedControlsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // This check runs before setContentView, so a missing, disconnected or idle session
        // finishes without inflating the layout. The getMediaInfo call further down relies on this
        // guard.
        if (session == null || !session.isConnected() || session.getRemoteMediaClient().getMediaInfo() == null) {
            finish();
            return;
        }
        RemoteMediaClient client = session.getRemoteMediaClient();
        setContentView(R.layout.activity_expanded_controls);
        ((TextView) findViewById(R.id.castTitle)).setText(client.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
        // isPlaying is read on every click, so the button flips the remote state as it is at that
        // moment, not as it was when the screen opened.
        findViewById(R.id.castPlayPause).setOnClickListener(v -> {
            if (client.isPlaying()) {
                client.pause();
            } else {
                client.play();
            }
        });
    }
}

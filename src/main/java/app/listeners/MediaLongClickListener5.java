/*
 * On a long press, shows the media's description in a short toast using the host's context. It
 * returns false, so the long click is not reported as consumed.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.Media;

import click.MediaClickHandler;

public class MediaLongClickListener5 implements View.OnLongClickListener {
    public final Media media;
    public final MediaClickHandler host;

    public MediaLongClickListener5(MediaClickHandler host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        // Joining with "" turns a null description into the text "null" instead of throwing.
        Toast.makeText(host.context, "" + media.getDescription(), Toast.LENGTH_SHORT).show();
        return false;
    }
}

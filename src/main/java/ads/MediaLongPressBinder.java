package ads;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import app.listeners.MediaListAdapter3;

/**
 * A tap on a series card of MediaListAdapter3 opens the series screen.
 */
public final class MediaLongPressBinder implements View.OnClickListener {
    public final MediaListAdapter3.MediaListViewHolder holder;
    public final Media media;

    public MediaLongPressBinder(MediaListAdapter3.MediaListViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), ValleVoActivity.class);
        intent.putExtra("movie", media);
        v.getContext().startActivity(intent);
    }
}

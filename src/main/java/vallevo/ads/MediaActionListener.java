/*
 * Starts playback from the series screen or opens its trailer. Kind 1 opens TrailerPreviewActivity
 * with the media as the movie extra. Any other kind reads the episode adapter and opens the source
 * list of the first episode.
 */
package vallevo.ads;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.trailer.TrailerPreviewActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

/** The series screen's play (kind 0: the first episode row) and trailer (kind 1) buttons. */
public final class MediaActionListener implements View.OnClickListener {
    public final ValleVoActivity activity;
    public final Media media;
    public final int kind;

    public MediaActionListener(ValleVoActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // The whole Media goes in as the extra, so its type must be one that putExtra accepts.
            activity.startActivity(new Intent(activity, TrailerPreviewActivity.class).putExtra("movie", media));
            return;
        }
        // The cast expects the adapter that SeasonSelectListener sets. Before a season is picked
        // getAdapter is null, and the click does nothing.
        DownloadDialogHelper rows = (DownloadDialogHelper) activity.binding.recyclerViewEpisodes.getAdapter();
        if (rows != null && rows.getItemCount() > 0) {
            // Always the first row, index 0, of the season currently shown.
            rows.loadStream(rows.episodes.get(0), 0);
        }
    }
}

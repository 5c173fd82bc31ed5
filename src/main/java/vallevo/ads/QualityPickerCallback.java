/*
 * Receives the video sources resolved for one episode. When a choice is requested, it lists each
 * source's quality in a dialog and hands the tap to StreamChoiceClickListener. Otherwise it passes
 * the first source's URL straight to the owner's onSourceSelected, together with the matching
 * episode, and logs that URL. A null list in pick mode, and any error, ends in a short toast.
 */
package vallevo.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;

import java.util.ArrayList;

import ads.StreamChoiceClickListener;
import timber.log.Timber;
import dialog.DownloadDialog;
import servers.ServerGroup;
import video.VideoSource;

public class QualityPickerCallback implements DownloadDialog.CastSourceHolder {

    public final DownloadDialogHelper.DownloadDialogListener owner;

    public final ServerGroup episode;

    /**
     * Index of the episode inside episode.getEpisodes(). It is passed on unchanged to the choice
     * listener and to onSourceSelected.
     */
    public final int position;

    public QualityPickerCallback(DownloadDialogHelper.DownloadDialogListener owner, ServerGroup episode, int position) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onSourcesLoaded(ArrayList sources, boolean pick) {
        if (pick) {
            if (sources != null) {
                // Labels line up with sources by index, so dialog item i stands for
                // sources.get(i). For example, sources of "720p" and "1080p" show those two rows
                // in that order.
                CharSequence labels[] = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++)
                    labels[i] = ((VideoSource) sources.get(i)).quality;

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.context, R.style.MyAlertDialogTheme);
                String s = owner.outer.context.getString(R.string.select_qualities);
                builder.setTitle(s);
                // A cancelable dialog can be dismissed without a pick, in which case nothing is
                // selected.
                builder.setCancelable(true);
                StreamChoiceClickListener choiceListener = new StreamChoiceClickListener(this, episode, sources, position);
                builder.setItems(labels, choiceListener);
                builder.show();
            } else {
                Toast.makeText(owner.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch needs a non-null list with at least one entry. Only the first source is
            // used, and the episode is looked up by the same position.
            owner.onSourceSelected(episode, position, ((VideoSource) sources.get(0)).url, episode.getEpisodes().get(position));
            Timber.d(
                    "URL IS :%s",
                    new Object[]{
                            ((VideoSource) sources.get(0)).url
                    });
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

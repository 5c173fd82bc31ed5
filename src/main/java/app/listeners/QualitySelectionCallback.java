/*
 * Receives the loaded sources for an episode and either plays the first one directly or lets the
 * user pick a quality from a dialog. The pick goes through QualityChoiceListener, which gets this
 * callback, the episode and the same list, so the chosen index matches the names shown.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import dialog.DownloadDialog;
import video.VideoSource;

public class QualitySelectionCallback implements DownloadDialog.CastSourceHolder {
    public final AdController.Listener owner;
    public final LatestEpisodes episodes;

    public QualitySelectionCallback(AdController.Listener owner, LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean showDialog) {
        if (showDialog == true) {
            if (sources != null) {
                // Labels are the sources' quality strings in list order; for example, three
                // sources give rows with indexes 0 to 2 in the same order.
                CharSequence[] names = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    names[i] = sources.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.controller.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.owner.controller.context.getString(R.string.select_qualities));
                // The dialog can be cancelled, and backing out plays nothing.
                builder.setCancelable(true);
                QualityChoiceListener handler = new QualityChoiceListener(this, this.episodes, sources);
                builder.setItems(names, handler);
                builder.show();
            } else {
                Toast.makeText(this.owner.controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a dialog the first source plays at position 0, so sources must hold at least
            // one entry here.
            this.owner.playEpisode(this.episodes, sources.get(0).url, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.owner.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

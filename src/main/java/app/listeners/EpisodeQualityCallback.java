/*
 * Receives the loaded video sources for an episode and either lets the user pick a quality or
 * starts streaming at once. When qualities are available, it lists each source's quality in a
 * dialog and passes the choice, with the sources, to QualityChoiceListener. Otherwise it streams
 * the first source's URL. A load failure shows a short toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import dialog.DownloadDialog;
import video.VideoSource;

public class EpisodeQualityCallback implements DownloadDialog.CastSourceHolder {
    /**
     * Its host supplies the context and settings that QualityDialogClickListener reads through
     * this callback.
     */
    public final AdController.Listener presenter;
    public final LatestEpisodes episode;
    public EpisodeQualityCallback(AdController.Listener presenter, LatestEpisodes episode) {
        this.presenter = presenter;
        this.episode = episode;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean qualitiesAvailable) {
        // With no quality choice, the first source is played, so that path needs at least one
        // source in the list.
        if (qualitiesAvailable) {
            if (sources != null) {
                CharSequence[] qualities = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    // Rows keep source order, so dialog row i stands for sources.get(i).
                    qualities[i] = sources.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(presenter.host.context, R.style.MyAlertDialogTheme);
                builder.setTitle(presenter.host.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualities, new QualityChoiceListener(this, sources, episode));
                builder.show();
            } else {
                Toast.makeText(presenter.host.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            AdController.Listener.startStream(presenter, episode, sources.get(0).url);

        }
    }

    @Override
    public void onError() {

        Toast.makeText(presenter.host.context, "Error", Toast.LENGTH_SHORT).show();

    }
}

/*
 * Receives the loaded video sources for a featured episode and either offers a quality choice or
 * streams straight away. With qualities available, it fills a dialog with each source's quality
 * and hands the pick, with the episode and sources, to QualityChoiceListener. Without them, it
 * streams the first source's URL. Errors show a short toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import dialog.DownloadDialog;
import video.VideoSource;

public class FeaturedQualityCallback implements DownloadDialog.CastSourceHolder {
    public final LatestEpisodes episode;
    /**
     * EpisodeQualityDialogListener reaches context and settings through this owner and its host.
     */
    public final AdController.Listener owner;

    public FeaturedQualityCallback(AdController.Listener owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episode = episode;
    }
    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean qualitiesAvailable) {
        // The no-choice branch plays sources.get(0), so it needs a non-empty list.
        if (qualitiesAvailable) {
            if (sources != null) {
                CharSequence[] qualities = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    // Row order matches source order, so row i in the dialog is sources.get(i).
                    qualities[i] = sources.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.host.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.host.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Argument order here is episode then sources, unlike EpisodeQualityCallback,
                // which passes sources first.
                builder.setItems(qualities, new QualityChoiceListener(this,episode,sources));
                builder.show();
            } else {
                Toast.makeText(owner.host.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            AdController.Listener.startStream(owner, episode, sources.get(0).url);

        }
    }

    @Override
    public void onError() {

        Toast.makeText(owner.host.context, "Error", Toast.LENGTH_SHORT).show();

    }
}

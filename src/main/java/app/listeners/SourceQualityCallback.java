/*
 * Reacts to the list of VideoSource entries found for an episode. When the sources offer quality
 * options, it shows a cancelable dialog with one row per source quality, in list order, and leaves
 * the choice to SourceChoiceListener. Otherwise it plays the first source's url straight away
 * through owner.playEpisode. A load failure only shows an "Error" toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import dialog.DownloadDialog;

import timber.log.Timber;

import video.VideoSource;

import java.util.ArrayList;

public class SourceQualityCallback implements DownloadDialog.CastSourceHolder {
    public final AdController.Listener owner;
    public final LatestEpisodes episode;
    public SourceQualityCallback(AdController.Listener owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episode = episode;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean hasDirectQualityOptions) {
        if (hasDirectQualityOptions){

             if (sources != null) {
                 // Row i shows sources.get(i).quality; for example, a list of 720p then 1080p
                 // gives those two rows in that order.
                 CharSequence[] qualities = new CharSequence[sources.size()];
                 for (int i = 0; i < sources.size(); i++)
                 {
                        qualities[i] = sources.get(i).quality;
                 }
                 AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.outer.context, R.style.MyAlertDialogTheme);
                 builder.setTitle("Select Source Quality");
                 builder.setCancelable(true);
                 DialogInterface.OnClickListener listener = new SourceChoiceListener(this, sources, this.episode);
                 builder.setItems(qualities, listener);
                 builder.show();
             }
             else {
                 Toast.makeText(this.owner.outer.context, "NULL", Toast.LENGTH_SHORT).show();
             }
        }
        else {
            // Needs at least one source, since only the element at 0 is played and logged.
            this.owner.playEpisode(this.episode, sources.get(0).url, 0);
            Timber.d("URL IS :" + sources.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.owner.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

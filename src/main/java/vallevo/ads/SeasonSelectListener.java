/*
 * Rebuilds the series screen's episode list each time a season is picked in the spinner. It sets a
 * new vertical layout manager and a new DownloadDialogHelper over that season's episodes.
 */
package vallevo.ads;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

/** The season spinner: the chosen season's episodes fill the series screen's episode list. */
public final class SeasonSelectListener implements AdapterView.OnItemSelectedListener {
    public final ValleVoActivity activity;
    public final Media media;

    public SeasonSelectListener(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        // The spinner position indexes getSeasons, so the spinner entries must be in the same
        // order. Each pick makes a new adapter, which may preload a rewarded ad again.
        activity.binding.recyclerViewEpisodes.setAdapter(new DownloadDialogHelper(activity, media.getSeasons().get(position).getEpisodes()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

/*
 * Rebuilds the episode list whenever a season is picked in the spinner. It reads the selected
 * season group, creates a fresh episode adapter from the media record and the activity's shared
 * managers, loads the group's episodes into it and attaches it to the episode list.
 */
package ads;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import seasons.SeasonGroup;

public class MediaSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AnimeDetailsActivity activity;
    public final Media media;

    public MediaSpinnerListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.isVerified) {
            activity.finishAffinity();
        }
        // Each spinner item must be a SeasonGroup, or the cast throws ClassCastException.
        SeasonGroup group = (SeasonGroup) parent.getItemAtPosition(position);
        // The numeric id becomes the server reference as text; for example, id 7 gives "7".
        String serverReference = String.valueOf(group.getId());
        String seriesReference = group.getSeriesReference();
        String season = group.getSeason();
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.recyclerViewEpisodes.setHasFixedSize(true);
        // Each selection builds a new adapter to replace the previous one rather than updating it,
        // so the list always reflects one season.
        activity.episodeAdapter = new DetailsAdapter(media.getId(),
                season,
                serverReference, seriesReference,
                activity.preferences, activity.authManager, activity.settingsManager,
                activity.tokenManager, media.getName(), media.getPosterPath(),
                activity.mediaRepository, activity,
                media.getPremium(), media,
                activity.downloadManager, media.getExternalId());
        activity.episodeAdapter.episodes = group.getEpisodes();
        activity.episodeAdapter.notifyDataSetChanged();
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

// Compile shell: area H fills it.
package player;

import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import dialog.DownloadDialog;
import video.VideoSource;

public class EpisodePlayerTask implements DownloadDialog.CastSourceHolder {
    public MediaActionHandler handler;

    public EpisodePlayerTask(MediaActionHandler handler, Media media, String title, String subtitle, String description, String imageUrl,
                             Integer runtime, String thumbnail, String genres, String releaseDate, String language, String country,
                             String trailer, int quality, String server, Integer year, Integer season, float score) {
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> l, boolean pick) {
    }

    @Override
    public void onError() {
    }
}

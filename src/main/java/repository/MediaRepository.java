// Compile shell: area C fills it.
package repository;

import com.thaidramapro.data.local.entity.Media;

import ads.AdsPreloader;
import app.http.auth.ApiService;
import io.reactivex.Observable;

public class MediaRepository {
    public ApiService requestInterface;
    public ApiService subtitlesInterface;
    public AdsPreloader settingsManager;

    public Observable<Media> getSerieMedia(String id) {
        return null;
    }

    public Observable<Media> getMovieMedia(String id) {
        return null;
    }
}

// Compile shell: area B fills it.
package app.http.auth;

import com.thaidramapro.data.model.genres.GenresByID;

import java.util.List;

import io.reactivex.Observable;
import subtitles.Subtitle;
import tc.MoviesResponse;
import xc.MediaDetails;

public interface ApiService {

    Observable<MoviesResponse> getNextMovies(String key);

    Observable<MediaDetails> getValleVo(String id, String apiKey);

    Observable<MediaDetails> getAnimeDetails(String id, String apiKey);

    Observable<GenresByID> getGenres(String apiKey);

    Observable<List<Subtitle>> getMovieSubtitles(String title);

    Observable<List<Subtitle>> getEpisodeSubtitles(String ratio, String title, String stream);
}

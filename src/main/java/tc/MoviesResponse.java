/*
 * Wraps a list of Media; it has no setter, so the list is null unless deserialisation fills it.
 */
package tc;

import com.thaidramapro.data.local.entity.Media;

import java.io.Serializable;
import java.util.List;

/** A list of movies. */
public class MoviesResponse implements Serializable {
    private List<Media> movies;

    public List<Media> getMovies() {
        return movies;
    }
}

/*
 * A Serializable credits reply whose cast list is exposed read-only.
 */
package credits;

import com.thaidramapro.data.model.credits.Cast;
import java.io.Serializable;
import java.util.List;

/** The credits of a movie or serie. */
public class CreditsResponse implements Serializable {

    private List<Cast> cast;

    /**
     * Returns the stored list itself, which is null if the reply had no cast.
     */
    public List<Cast> getCast() {
        return cast;
    }
}

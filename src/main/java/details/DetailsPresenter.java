/*
 * Chooses the details activity from a media's type string and starts it with the media attached as
 * an extra. The presenter's context must be set before launchMedia is called.
 */
package details;

import android.content.Context;
import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import auth.TokenStore;
import repository.MediaRepository;

/** Opens the details screen that fits a media's type. */
public class DetailsPresenter {
    public Context context;
    public MediaRepository repository;
    public TokenStore session;

    public static class DetailsPresenterListener {
        public final DetailsPresenter outer;

        public DetailsPresenterListener(DetailsPresenter outer) {
            this.outer = outer;
        }
    }

    public static class Callback {
        public DetailsPresenter outer;
    }

    public static void launchMedia(DetailsPresenter presenter, Media media) {
        // Calling equals on the literal makes a null type safe. For example, "serie" opens
        // ValleVoActivity, "anime" opens AnimeDetailsActivity, and anything else, including null
        // or "movie", opens MovieDetailsActivity.
        Class<?> screen = "serie".equals(media.getType()) ? ValleVoActivity.class
                : "anime".equals(media.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
        // All three screens receive the media under the same extra key, "movie".
        presenter.context.startActivity(new Intent(presenter.context, screen).putExtra("movie", media));
    }
}

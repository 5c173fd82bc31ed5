// Compile shell: area K fills it.
package details;

import auth.TokenStore;
import repository.MediaRepository;

public class DetailsPresenter {
    public MediaRepository repository;
    public TokenStore session;

    public static class DetailsPresenterListener {
        public DetailsPresenter outer;
    }

    public static class Callback {
        public DetailsPresenter outer;
    }

    public static void launchMedia(DetailsPresenter presenter, com.thaidramapro.data.local.entity.Media media) {
    }
}

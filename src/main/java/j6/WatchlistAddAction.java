/*
 * Rx Action that adds one anime through the view model's media repository when it runs, so an Rx
 * chain can defer and schedule the write.
 */
package j6;

import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Action;

/** Stores the anime in the local anime list. */
public final class WatchlistAddAction implements Action {
    public final AnimeViewModel viewModel;
    public final Animes anime;

    public WatchlistAddAction(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override
    public void run() {
        viewModel.mediaRepository.addAnime(anime);
    }
}

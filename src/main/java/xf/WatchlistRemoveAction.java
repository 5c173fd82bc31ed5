/*
 * Rx Action that removes the captured anime through the view model's media repository when run;
 * the thread it runs on is chosen by whoever schedules it.
 */
package xf;

import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Action;

/** Deletes the anime from the local anime list. */
public final class WatchlistRemoveAction implements Action {
    public final AnimeViewModel viewModel;
    public final Animes anime;

    public WatchlistRemoveAction(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override
    public void run() {
        viewModel.mediaRepository.removeAnime(anime);
    }
}

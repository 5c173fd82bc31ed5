/*
 * A single Consumer<Throwable> shared by all the view models. The view model and kind passed in at
 * construction decide whether anything more than logging happens.
 */
package consumers;

import com.thaidramapro.ui.viewmodels.MovieDetailViewModel;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The onError step of the view models' requests: the failure is logged and the LiveData is left
 * as it was, except the movie resume (kind 5), which gets null: there is no resume to show.
 */
public class ErrorHandler implements Consumer<Throwable> {
    /**
     * Typed Object so any view model can be passed; only MovieDetailViewModel ever gets special
     * treatment.
     */
    public final Object viewModel;
    public final int kind;

    public ErrorHandler(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error);
        // Both conditions must hold: kind 5 from any other view model, or any other kind from
        // MovieDetailViewModel, only logs.
        if (kind == 5 && viewModel instanceof MovieDetailViewModel) {
            ((MovieDetailViewModel) viewModel).resumeLiveData.setValue(null);
        }
    }
}

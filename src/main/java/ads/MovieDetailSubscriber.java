/*
 * Subscribes a movie-detail observable. Items go to a value setter, and errors go to a handler
 * tied to the view model and id. The subscription joins a composite, so disposing the composite
 * cancels it.
 */
package ads;

import com.thaidramapro.ui.viewmodels.MovieDetailViewModel;

import consumers.ValueSetter;
import consumers.ErrorHandler;

public final class MovieDetailSubscriber {
    public static void subscribeMovieDetail(MovieDetailViewModel vm, int id,
                                            io.reactivex.Observable source,
                                            ValueSetter event,
                                            io.reactivex.disposables.CompositeDisposable disposables) {
        ErrorHandler movieDetailSource = new ErrorHandler(vm, id);
        // Completion runs an empty action, and the onSubscribe consumer does nothing.
        io.reactivex.internal.observers.LambdaObserver sub = new io.reactivex.internal.observers.LambdaObserver<>(event, movieDetailSource, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        source.subscribe(sub);
        disposables.add(sub);
    }
}

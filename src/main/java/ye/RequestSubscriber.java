/*
 * Subscribes a request with a success consumer and an ErrorHandler tagged with kind, then adds the
 * observer to the CompositeDisposable so clearing it disposes the request.
 */
package ye;

import com.thaidramapro.ui.viewmodels.PlayerViewModel;

import consumers.ErrorHandler;
import consumers.ValueSetter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public class RequestSubscriber {

    public static void subscribe(PlayerViewModel viewModel, int kind, Observable source, ValueSetter onSuccess, CompositeDisposable disposables) {
        // Completion and subscription callbacks are RxJava's empty defaults.
        LambdaObserver observer = new LambdaObserver<>(onSuccess, new ErrorHandler(viewModel, kind), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        source.subscribe(observer);
        disposables.add(observer);
    }
}

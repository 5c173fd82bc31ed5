/*
 * Subscribes a completable on the given scheduler with no callbacks and adds the subscription to
 * the composite.
 */
package ads;

public final class ObservableSubscriber {
    public static void subscribeWith(io.reactivex.Completable source, io.reactivex.Scheduler observer, io.reactivex.disposables.CompositeDisposable disposables) {
        disposables.add(source.subscribeOn(observer).subscribe());
    }
}

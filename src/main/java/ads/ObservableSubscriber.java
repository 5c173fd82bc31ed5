package ads;

public final class ObservableSubscriber {
    public static void subscribeWith(fj.a_2 source, xi.k_2 observer, yi.a_2 disposables) {
        // disposables receives the result of source.d(observer).a().
        disposables.b(source.d(observer).a());
    }
}

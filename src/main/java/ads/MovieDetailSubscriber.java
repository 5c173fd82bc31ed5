package ads;

import com.thaidramapro.ui.viewmodels.MovieDetailViewModel;

import viewmodel.MediaObservable;
import viewmodel.MovieDetailSource;

public final class MovieDetailSubscriber {
    public static void subscribeMovieDetail(MovieDetailViewModel vm, int id,
                                            xi.h_2 source,
                                            MediaObservable event,
                                            yi.a_2 disposables) {
        // One sub object is passed first to source.b and then to disposables.b.
        MovieDetailSource movieDetailSource = new MovieDetailSource(vm, id);
        ej.d_2 sub = new ej.d_2<>(event, movieDetailSource, cj.a_2.c, cj.a_2.d);
        source.b(sub);
        disposables.b(sub);
    }
}

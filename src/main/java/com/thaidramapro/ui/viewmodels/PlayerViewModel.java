/*
 * Holds the player screen's LiveData for the next movies, media, subtitles, details and genres.
 * loadMovieDetails fetches one media with a caller-supplied key and sets it on mediaLiveData
 * through a LiveDataConsumers consumer, running on io and delivering on main. Subscriptions
 * collect in one container that is cleared when the view model ends.
 */
package com.thaidramapro.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.GenresByID;

import java.util.List;

import ads.LiveDataConsumers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import subtitles.Subtitle;
import tc.MoviesResponse;
import xc.MediaDetails;
import ye.RequestSubscriber;

/** The player's requests: next movies, details, subtitles and genres. */
public class PlayerViewModel extends ViewModel {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MediaRepository mediaRepository;
    /**
     * Refers to the same repository instance as mediaRepository; the constructor assigns both from
     * one argument.
     */
    public final MediaRepository movieRepository;
    public final MutableLiveData<MoviesResponse> nextMoviesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Subtitle>> subtitlesLiveData = new MutableLiveData<>();
    public final MutableLiveData<MediaDetails> mediaDetailsLiveData = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> genresLiveData = new MutableLiveData<>();

    /**
     * The repository is passed in by the caller rather than taken from AppComponent.
     */
    public PlayerViewModel(MediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
        this.movieRepository = mediaRepository;
    }

    public void loadMovieDetails(String id, String apiKey) {
        // Unlike MovieDetailViewModel, the key comes from the caller instead of the token store.
        // RequestSubscriber receives the view model, the scheduled request, a consumer that sets
        // mediaLiveData, and the container.
        RequestSubscriber.subscribe(this, 3, mediaRepository.apiService.getMediaDetails(id, apiKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), LiveDataConsumers.create(mediaLiveData, mediaLiveData, 12), compositeDisposable);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}

/*
 * Keeps the movie details screen's state in separate LiveData fields: the media, related titles,
 * credits and resume position. Dependencies are taken from AppComponent when the object is built.
 * getMovieDetails fetches the media with the current access token, and onCleared cancels whatever
 * is still pending.
 */
package com.thaidramapro.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.media.Resume;

import ads.AdsPreloader;
import ads.MovieDetailSubscriber;
import ads.ObserverFactory;
import app.injection.AppComponent;
import auth.TokenStore;
import credits.CreditsResponse;
import history.HistoryEntry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;

/**
 * The movie details screen's data: the media, its related titles, credits and resume position.
 */
public class MovieDetailViewModel extends ViewModel {
    public final MediaRepository mediaRepository;
    /**
     * Typed as AdsPreloader even though the field and the AppComponent accessor are named for
     * settings.
     */
    public final AdsPreloader settingsManager;
    public final TokenStore tokenStore;
    public final MutableLiveData<HistoryEntry> relatedLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> creditsLiveData = new MutableLiveData<>();
    /**
     * ErrorHandler sets this to null when a kind-5 request from this view model fails, so
     * observers must accept null as meaning there is no resume position.
     */
    public final MutableLiveData<Resume> resumeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> movieDetailMutableLiveData = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * AppComponent.get() must already be set up when this view model is created, because all three
     * dependencies are read here, once.
     */
    public MovieDetailViewModel() {
        this.mediaRepository = AppComponent.get().mediaRepository();
        this.settingsManager = AppComponent.get().settingsManager();
        this.tokenStore = AppComponent.get().tokenStore();
    }

    public void getMovieDetails(String id) {
        // The access token is read at call time, so a token refreshed later is used by the next
        // call. The request runs on io and delivers on main, and its observer from ObserverFactory
        // targets movieDetailMutableLiveData; MovieDetailSubscriber also receives the disposable
        // container.
        MovieDetailSubscriber.subscribeMovieDetail(this, 0, mediaRepository.apiService.getMediaDetails(id, tokenStore.getToken().getAccessToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                ObserverFactory.createObserver(movieDetailMutableLiveData, movieDetailMutableLiveData, 0), compositeDisposable);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}

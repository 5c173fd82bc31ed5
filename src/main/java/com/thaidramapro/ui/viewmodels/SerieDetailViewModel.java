/*
 * Loads one series' details into serieDetailLiveData and holds LiveData for its history entry and
 * cast. The request runs on io and delivers on main. Its observer is tracked in
 * compositeDisposable so that onCleared can cancel it.
 */
package com.thaidramapro.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.thaidramapro.data.local.entity.Media;

import ads.ObserverFactoryKt;
import app.injection.AppComponent;
import auth.TokenStore;
import consumers.ErrorHandler;
import credits.CreditsResponse;
import history.HistoryEntry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;

/** The series details screen's data: the series, its related titles and credits. */
public class SerieDetailViewModel extends ViewModel {
    public final MediaRepository mediaRepository = AppComponent.get().mediaRepository();
    /**
     * Read from AppComponent when the object is built, but getSerieDetails does not pass a token.
     */
    public final TokenStore tokenManager = AppComponent.get().tokenStore();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Media> serieDetailLiveData = new MutableLiveData<>();
    public final MutableLiveData<HistoryEntry> historyData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> castData = new MutableLiveData<>();

    public void getSerieDetails(String id) {
        // On error, ErrorHandler with kind 0 only logs, so the LiveData keeps whatever value it
        // last had.
        LambdaObserver observer = new LambdaObserver(ObserverFactoryKt.createObserver(serieDetailLiveData, serieDetailLiveData, 0),
                new ErrorHandler(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Unlike the movie request, this one is sent with the id alone and no token.
        mediaRepository.apiService.getSerieMedia(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // subscribe(observer) returns nothing, so the LambdaObserver itself is the Disposable that
        // gets tracked; adding it is what lets onCleared cancel this request.
        compositeDisposable.add(observer);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}

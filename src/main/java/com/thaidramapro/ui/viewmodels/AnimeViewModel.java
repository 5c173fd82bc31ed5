/*
 * Loads one anime's details from the media repository into animeDetailLiveData. The request runs
 * on the io scheduler and its result is delivered on the main thread. onCleared drops any pending
 * request when the view model ends.
 */
package com.thaidramapro.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.thaidramapro.data.local.entity.Media;

import ads.ViewModelFactories;
import app.injection.AppComponent;
import consumers.ErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;

/**
 * The anime details screen's data.
 */
public class AnimeViewModel extends ViewModel {
    /**
     * Collects every request subscription so that onCleared can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MediaRepository mediaRepository = AppComponent.get().mediaRepository();
    public final MutableLiveData<Media> animeDetailLiveData = new MutableLiveData<>();

    public void getAnimeDetails(String id) {
        // Every call adds a new subscription. A value reaches the LiveData through the factory's
        // consumer, and an error goes to ErrorHandler with kind 0, which only logs it, so the
        // LiveData keeps its previous value.
        disposables.add(mediaRepository.fetchAnimes(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LambdaObserver<>(ViewModelFactories.createFactory(animeDetailLiveData, animeDetailLiveData, 0),
                        new ErrorHandler(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer())));
    }

    @Override
    protected void onCleared() {
        // Disposes pending requests so that no result is set on the LiveData after the screen has
        // gone.
        disposables.clear();
    }
}

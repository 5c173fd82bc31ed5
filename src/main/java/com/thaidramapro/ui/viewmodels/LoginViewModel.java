/*
 * Holds the auth repository and the favourite-status LiveData that the details screens observe,
 * plus a disposable container that is emptied in onCleared.
 */
package com.thaidramapro.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import favorites.FavoriteResponse;
import io.reactivex.disposables.CompositeDisposable;
import repository.AuthRepository;

/**
 * The signed-in user's requests; the details screens read the favourite status through it.
 */
public class LoginViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final MutableLiveData<FavoriteResponse> favoriteLiveData = new MutableLiveData<>();
    /**
     * The same object as favoriteLiveData under a second name, so a value set through either one
     * reaches observers of both.
     */
    public final MutableLiveData<FavoriteResponse> favoriteData = favoriteLiveData;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The repository is passed in by the caller, whereas the other view models here take theirs
     * from AppComponent.
     */
    public LoginViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}

package com.thaidramapro.ui.library;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.injection.AppComponent;
import auth.TokenStore;
import repository.MediaRepository;

/** A screen of removable lists; update(true) reloads them all. */
public abstract class ListHost extends AppCompatActivity implements ListDelegate {
    public Context context;
    public MediaRepository repository;
    public TokenStore session;
    public TokenStore tokenSession;
    public final ListHost activity = this;
    public Object detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        repository = AppComponent.get().mediaRepository();
        session = tokenSession = AppComponent.get().tokenStore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        update(true);
    }
}

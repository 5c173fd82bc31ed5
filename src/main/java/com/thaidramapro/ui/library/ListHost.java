/*
 * Base activity for screens of lists. onCreate stores the context, the media repository and the
 * token store for subclasses, which must call super.onCreate before using them. onResume calls
 * update(true), and remove runs a deletion off the main thread and then calls update(true) again.
 */
package com.thaidramapro.ui.library;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.AppComponent;
import auth.TokenStore;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;

/** A screen of removable lists; update(true) reloads them all. */
public abstract class ListHost extends AppCompatActivity implements ListDelegate {
    public Context context;
    public MediaRepository repository;
    public TokenStore session;
    public TokenStore tokenSession;
    /**
     * Always this same activity, exposed for callers that take the host as a field.
     */
    public final ListHost activity = this;
    public Object detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        repository = AppComponent.get().mediaRepository();
        // session and tokenSession hold the same TokenStore instance.
        session = tokenSession = AppComponent.get().tokenStore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen refreshes the lists; it also
        // runs right after the first onCreate.
        update(true);
    }

    /**
     * The subclass must already have called setContentView, since the view is looked up by id and
     * would otherwise be null.
     */
    protected RecyclerView list(int id) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        return view;
    }

    /** Runs delete on io, then reloads the lists. */
    public void remove(Action delete) {
        // delete runs on io; only a successful completion triggers the reload on the main thread.
        Completable.fromAction(delete).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> update(true));
    }
}

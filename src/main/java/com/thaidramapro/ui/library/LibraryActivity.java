/*
 * Library screen on top of ListHost with three local lists plus a WatchlistFragment. onCreate
 * attaches the fragment and builds one RowAdapter per list, each with a binder lambda that sets
 * the title and wires open, delete or star actions. ListHost calls update(true) on every resume;
 * update loads favourites, animes and series on the io scheduler, hands each list to its adapter
 * on the main thread, and asks the watchlist to reload once it has loaded before. Anime and series
 * deletes go through ListHost.remove, which reloads all lists afterwards.
 */
package com.thaidramapro.ui.library;

import android.os.Bundle;
import android.widget.TextView;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;

import app.library.AnimeLibrary;
import app.library.SeriesLibrary;
import app.media.TaggedCallback;
import app.ui.listeners.ActionClickListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenters.AnimesPresenter;
import presenters.SeriesHolder;
import presenters.VisibilityListenerHolder;
import presenters.VisibilityListenerHolder2;
import watchlist.WatchlistFragment;

/** My List (server watchlist), the local favourites, animes and series. */
public class LibraryActivity extends ListHost {
    private RowAdapter<Media> favorites;
    private RowAdapter<Animes> animes;
    private RowAdapter<Series> series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        // commitNow attaches the fragment at once, so findFragmentById in update finds it already
        // on the first onResume.
        getSupportFragmentManager().beginTransaction().replace(R.id.watchlist_container, new WatchlistFragment()).commitNow();
        // One remover is shared by all favourite rows; each row pairs it with its own Media
        // through an ActionClickListener.
        VisibilityListenerHolder2.VisibilityListener remover = new VisibilityListenerHolder2.VisibilityListener(this);
        favorites = list(R.id.recycler_favorites, (row, media) -> {
            ((TextView) row.findViewById(R.id.title)).setText(media.getName());
            row.findViewById(R.id.action_delete).setOnClickListener(new ActionClickListener(remover, media));
            // A new star listener is made on every bind because it keeps the star view of that
            // particular row.
            VisibilityListenerHolder.VisibilityListener star = new VisibilityListenerHolder.VisibilityListener(this);
            star.star = row.findViewById(R.id.action_favorite);
            star.star.setOnClickListener(new ActionClickListener(star, media));
        });
        // Built once and captured by the binder, so every anime row's delete goes through the same
        // holder over the shared repository.
        AnimeLibrary.Holder animeHolder = new AnimeLibrary.Holder(new AnimeLibrary(repository));
        AnimesPresenter.AnimesListener animeOpener = new AnimesPresenter.AnimesListener(this);
        animes = list(R.id.recycler_animes, (row, anime) -> {
            ((TextView) row.findViewById(R.id.title)).setText(anime.getName());
            row.setOnClickListener(new ActionClickListener(animeOpener, anime));
            // The TaggedCallback is the Action that remove runs on the io scheduler, after which
            // all three lists and the watchlist reload.
            row.findViewById(R.id.action_delete).setOnClickListener(v -> remove(new TaggedCallback(animeHolder, anime)));
        });
        // Same arrangement as for animes: one holder and one opener shared by every series row.
        SeriesLibrary.Holder seriesHolder = new SeriesLibrary.Holder(new SeriesLibrary(repository));
        SeriesHolder.SeriesListener seriesOpener = new SeriesHolder.SeriesListener(this);
        series = list(R.id.recycler_series, (row, serie) -> {
            ((TextView) row.findViewById(R.id.title)).setText(serie.title);
            row.setOnClickListener(new ActionClickListener(seriesOpener, serie));
            row.findViewById(R.id.action_delete).setOnClickListener(v -> remove(new TaggedCallback(seriesHolder, serie)));
        });
    }

    /**
     * Gives the RecyclerView at id a vertical layout through ListHost.list and attaches a new
     * adapter; it stays empty until update calls set.
     */
    private <T> RowAdapter<T> list(int id, RowAdapter.Binder<T> binder) {
        RowAdapter<T> adapter = new RowAdapter<>(binder);
        list(id).setAdapter(adapter);
        return adapter;
    }

    @Override
    public void update(boolean reload) {
        // Each query runs on io and is delivered on the main thread; an error is swallowed,
        // leaving that list showing its previous rows.
        Single.fromCallable(() -> repository.favoriteDao.getAll()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(favorites::set, e -> { });
        Single.fromCallable(() -> repository.animeDao.getList()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(animes::set, e -> { });
        Single.fromCallable(() -> repository.seriesDao.getList()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(series::set, e -> { });
        WatchlistFragment watchlist = (WatchlistFragment) getSupportFragmentManager().findFragmentById(R.id.watchlist_container);
        // With reload false only the local lists refresh; the watchlist is also skipped while it
        // has not finished its first load or is not attached.
        if (reload && watchlist != null && watchlist.loaded) {
            watchlist.reload();
        }
    }
}

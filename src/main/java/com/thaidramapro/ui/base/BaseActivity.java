/*
 * Builds the home screen from one API call. onCreate attaches every adapter to its horizontal row
 * before any data exists, then subscribes to getHome on an io thread. showHome copies each section
 * into its adapters on the main thread and refreshes them all, and several adapters share one
 * list: the six mixed adapters all get getMixed(). The menu maps its ids to activities, cast
 * listening follows onResume and onPause, and onDestroy clears the home subscription.
 */
package com.thaidramapro.ui.base;

import android.view.Menu;
import com.google.android.gms.cast.framework.CastStateListener;
import app.elretec.TaskRunnable;
import cast.CastSender;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.data.model.home.HomeContent;

import app.injection.AppComponent;
import app.listeners.AdController;
import app.listeners.AltMediaAdapter;
import app.listeners.MediaAdapter;
import app.listeners.MediaAdapter2;
import app.listeners.MediaDetailController;
import app.listeners.MediaListAdapter;
import app.listeners.MediaListAdapter2;
import app.listeners.MediaListAdapter3;
import app.listeners.OptionHolderTwo;
import app.listeners.PinnedMediaAdapter;
import app.listeners.TopMediaAdapter;
import click.MediaClickHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import listeners.DialogStreamHolder;
import listeners.TitleAdapter;
import search.SearchFragment;
import utils.AdUtils;
import watchlist.WatchlistFragment;

/**
 * The main screen: fifteen rows filled from the home endpoint, and buttons that open search and
 * the watchlist over them.
 */
public class BaseActivity extends AppCompatActivity {
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;

    public MediaDetailController featured;
    public final PinnedMediaAdapter pinned = new PinnedMediaAdapter();
    public final TopMediaAdapter top = new TopMediaAdapter();
    public final MediaAdapter2 movies = new MediaAdapter2();
    public final MediaListAdapter3 series = new MediaListAdapter3();
    public final DialogStreamHolder seriesStream = new DialogStreamHolder();
    public final ads.MediaAdapter animes = new ads.MediaAdapter();
    public final MediaAdapter mixed = new MediaAdapter();
    public final AltMediaAdapter mixedAlt = new AltMediaAdapter();
    public final MediaListAdapter2 mixedList = new MediaListAdapter2();
    public final MediaListAdapter mixedRelated = new MediaListAdapter();
    public final TitleAdapter titles = new TitleAdapter();
    public final MediaClickHandler byType = new MediaClickHandler();
    public final AdController latest = new AdController();
    public final OptionHolderTwo latestAnime = new OptionHolderTwo();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        featured = new MediaDetailController(this);
        // Each adapter gets this activity as its context before it is attached to a row; latest
        // also gets the activity itself.
        pinned.context = top.context = movies.context = series.context = seriesStream.context = animes.context = this;
        mixed.context = mixedAlt.context = mixedList.context = mixedRelated.context = titles.context = byType.context = this;
        latest.context = latestAnime.context = this;
        latest.activity = this;
        // Rows are attached with whatever items their adapters hold at construction; their content
        // arrives only when showHome runs.
        row(R.id.rv_featured, featured);
        row(R.id.rv_pinned, pinned);
        row(R.id.rv_top, top);
        row(R.id.rv_movies, movies);
        row(R.id.rv_series, series);
        row(R.id.rv_series_stream, seriesStream);
        row(R.id.rv_animes, animes);
        row(R.id.rv_mixed, mixed);
        row(R.id.rv_mixed_alt, mixedAlt);
        row(R.id.rv_mixed_list, mixedList);
        row(R.id.rv_mixed_related, mixedRelated);
        row(R.id.rv_titles, titles);
        row(R.id.rv_by_type, byType);
        row(R.id.rv_latest, latest);
        row(R.id.rv_latest_anime, latestAnime);
        findViewById(R.id.btn_search).setOnClickListener(v -> show(new SearchFragment()));
        findViewById(R.id.btn_watchlist).setOnClickListener(v -> show(new WatchlistFragment()));
        // Kept in disposables, so onDestroy can cancel a response that is still pending; a failure
        // calls AdUtils.showError and leaves the rows as they are.
        disposables.add(AppComponent.get().api().getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHome, error -> AdUtils.showError(this)));
    }

    /**
     * Created at field initialisation with mode 0; it hears cast state only between onResume and
     * onPause.
     */
    private final CastStateListener castStateListener = new base.OverlayDismissListener(this, 0);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mediaRouteMenuItem = CastSender.menu(this, menu);
        // The cast route item is added first and base_menu's items after it, so both are in the
        // same menu.
        getMenuInflater().inflate(R.menu.base_menu, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastSender.listen(this, castStateListener, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CastSender.listen(this, castStateListener, false);
    }

    public void showIntroductoryOverlay() {
        CastSender.overlay(introductoryOverlay, mediaRouteMenuItem, new TaskRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes the pending home request, so showHome can't run
        // on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Maps the four menu ids to their screens; any other id gives null and is handed to the
        // superclass.
        Class<?> screen = id == R.id.nav_settings ? com.thaidramapro.ui.settings.SettingsActivity.class
                : id == R.id.nav_downloads ? com.thaidramapro.ui.downloadmanager.ui.main.DownloadsActivity.class
                : id == R.id.nav_history ? history.HistoryActivity.class
                : id == R.id.nav_library ? com.thaidramapro.ui.library.LibraryActivity.class : null;
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new android.content.Intent(this, screen));
        return true;
    }

    private void row(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView view = findViewById(id);
        // Every row scrolls horizontally in normal order.
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
    }

    private void showHome(HomeContent home) {
        featured.items = home.getFeatured();
        pinned.items = home.getPinned();
        top.items = home.getTop();
        movies.items = home.getMovies();
        // Both series adapters share one list reference, as do the six mixed adapters below, so a
        // change to that list shows in all of them.
        series.items = seriesStream.items = home.getSeries();
        animes.items = home.getAnimes();
        mixed.items = mixedAlt.items = mixedList.items = mixedRelated.items = titles.items = byType.items = home.getMixed();
        latest.items = home.getLatestEpisodes();
        latestAnime.items = home.getLatestAnimeEpisodes();
        // The lists were replaced wholesale, so each adapter is told its whole data set changed,
        // with no per-item diffing.
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{featured, pinned, top, movies, series, seriesStream,
                animes, mixed, mixedAlt, mixedList, mixedRelated, titles, byType, latest, latestAnime}) {
            adapter.notifyDataSetChanged();
        }
    }

    private void show(Fragment fragment) {
        // Replaces whatever is in the fragment container and adds the change to the back stack, so
        // Back removes the fragment and returns to the rows.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}

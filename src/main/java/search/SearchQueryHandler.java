/*
 * Sends the query through the app's ApiService and wraps the returned items in a ListSource-backed
 * PagedList with 20-item pages. It then publishes the list on a LiveData that a
 * ScreenUpdateObserver watches for as long as the fragment's view lives.
 */
package search;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.thaidramapro.data.local.entity.Media;

import java.util.concurrent.Executor;

import ads.ScreenUpdateObserver;
import app.injection.AppComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import utils.AdUtils;

/** Runs a search and hands the results, as a paged list, to a ScreenUpdateObserver for the grid. */
public class SearchQueryHandler {
    public SearchFragment fragment;

    public SearchQueryHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void search(String query) {
        // Both executors post to the main looper, so ListSource's page loads and the list's change
        // notices all run on the UI thread.
        Executor main = new Handler(Looper.getMainLooper())::post;
        MutableLiveData<PagedList<Media>> results = new MutableLiveData<>();
        AppComponent.get().api().search(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> results.setValue(new PagedList.Builder<>(new ListSource(entry.getItems()), 20)
                                .setNotifyExecutor(main).setFetchExecutor(main).build()),
                        error -> AdUtils.showError(fragment.requireContext()));
        // The LiveData holds no value yet, so the observer first runs when a result is set, and it
        // stops with the fragment's view lifecycle.
        results.observe(fragment.getViewLifecycleOwner(), new ScreenUpdateObserver(this, query));
    }
}

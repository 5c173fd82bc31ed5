/*
 * Fetches the watchlist through the app's API once the view exists and pushes the result into a
 * LiveData that ScreenUpdateObserver watches to fill the adapter. The request runs on an IO thread
 * and delivers on the main thread; an error shows a message and sets no value. Binding fields are
 * looked up by hand in onViewCreated.
 */
package watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.ui.library.ListHost;

import ads.ScreenUpdateObserver;
import app.injection.AppComponent;
import history.HistoryEntry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import utils.AdUtils;

/** The user's watchlist from the backend; ScreenUpdateObserver fills the list and hides the spinner. */
public class WatchlistFragment extends Fragment {
    public Binding binding;
    public boolean loaded;
    public WatchlistAdapter adapter;
    /**
     * Holds the last response; an observer attached later still receives it.
     */
    private final MutableLiveData<HistoryEntry> entries = new MutableLiveData<>();

    public static class Binding {
        public View emptyView;
        public View progressBar;
        public RecyclerView recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_watchlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = new Binding();
        binding.emptyView = view.findViewById(R.id.emptyView);
        binding.progressBar = view.findViewById(R.id.progressBar);
        binding.recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new WatchlistAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // Only a ListHost activity gets the library rows; otherwise host stays null and
        // WatchlistAdapter uses plain text rows.
        if (getActivity() instanceof ListHost) {
            adapter.host = (ListHost) getActivity();
        }
        reload();
        // reload can run before observe because the result is set later on the main thread, and
        // LiveData hands its current value to an observer once the view lifecycle is active.
        entries.observe(getViewLifecycleOwner(), new ScreenUpdateObserver(this, adapter));
    }

    public void reload() {
        AppComponent.get().api().getWatchlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries::setValue, error -> AdUtils.showError(requireContext()));
    }
}

/*
 * Builds the search screen. onCreateView inflates the layout, and onViewCreated looks up the
 * result views into a Binding and creates one SearchQueryHandler. Each tap on the go button swaps
 * in a fresh GridAdapter and passes the trimmed query text to that handler. The public binding and
 * adapter fields are the state other classes reach through this fragment.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;

import grid.GridAdapter;

/** A search box over a three-column grid of results (ScreenUpdateObserver fills the grid). */
public class SearchFragment extends Fragment {
    public Binding binding;
    public GridAdapter adapter;
    public SearchQueryHandler handler;

    /**
     * Plain holder of the three result views, filled by findViewById in onViewCreated; the binding
     * field is null before that.
     */
    public static class Binding {
        public RecyclerView recyclerView;
        public View noResultsLayout;
        public TextView noResultsText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = new Binding();
        binding.recyclerView = view.findViewById(R.id.recyclerView);
        binding.noResultsLayout = view.findViewById(R.id.noResultsLayout);
        binding.noResultsText = view.findViewById(R.id.noResultsText);
        handler = new SearchQueryHandler(this);
        EditText input = view.findViewById(R.id.search_input);
        view.findViewById(R.id.btn_search_go).setOnClickListener(v -> {
            // A new adapter per query: a reused one would answer getCurrentList() with the last
            // query's snapshot until its diff ends, and the no-results check would read that.
            adapter = new GridAdapter();
            // The adapter gets the activity as its context before the search starts, so the
            // context is already set when the results arrive.
            adapter.context = requireActivity();
            // Because of the trim, "  drama " and "drama" send the same query.
            handler.search(input.getText().toString().trim());
        });
    }
}

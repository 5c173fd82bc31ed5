// Compile shell: area D fills it.
package search;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import grid.GridAdapter;

public class SearchFragment extends Fragment {
    public Binding binding;
    public GridAdapter adapter;

    public static class Binding {
        public RecyclerView recyclerView;
        public View noResultsLayout;
        public TextView noResultsText;
    }
}

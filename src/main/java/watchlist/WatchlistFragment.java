// Compile shell: area D fills it.
package watchlist;

import android.view.View;

import androidx.fragment.app.Fragment;

public class WatchlistFragment extends Fragment {
    public Binding binding;
    public boolean loaded;

    public static class Binding {
        public View emptyView;
        public View progressBar;
    }
}

/*
 * A plain holder for a Context, with a nested listener class that points back to its owning
 * fragment.
 */
package details;

import android.content.Context;

public class DetailsFragment {
    public Context context;

    public static class DetailsFragmentListener {
        public DetailsFragment outer;
    }
}

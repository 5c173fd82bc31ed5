/*
 * Gives a row listener its list host, the star icon to update and a holder whose delegate is set
 * to the host at construction. star must be set before a favourite reply arrives.
 */
package presenters;

import android.widget.ImageView;

import com.thaidramapro.ui.library.ListDelegate;
import com.thaidramapro.ui.library.ListHost;

/** A removable row list of a ListHost; its delegate reloads the screen. */
public class VisibilityListenerHolder {
    public ListDelegate delegate;

    public static class VisibilityListener {
        public final ListHost outer;
        public ImageView star;
        public final VisibilityListenerHolder holder = new VisibilityListenerHolder();

        public VisibilityListener(ListHost outer) {
            this.outer = outer;
            holder.delegate = outer;
        }
    }
}

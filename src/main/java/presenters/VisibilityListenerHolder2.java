/*
 * Uses the same wiring as VisibilityListenerHolder without a star icon: each listener builds its
 * own holder and points its delegate at the list host.
 */
package presenters;

import com.thaidramapro.ui.library.ListDelegate;
import com.thaidramapro.ui.library.ListHost;

/** A removable row list of a ListHost; its delegate reloads the screen. */
public class VisibilityListenerHolder2 {
    public ListDelegate delegate;

    public static class VisibilityListener {
        public static final int ITEM_TYPE = 0;
        public final ListHost outer;
        public final VisibilityListenerHolder2 holder = new VisibilityListenerHolder2();

        public VisibilityListener(ListHost outer) {
            this.outer = outer;
            holder.delegate = outer;
        }
    }
}

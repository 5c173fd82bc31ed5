/*
 * Uses the same wiring as PresenterHolder without an item type: each listener makes its own
 * holder, whose delegate is the list host it was built with.
 */
package presenters;

import com.thaidramapro.ui.library.ListDelegate;
import com.thaidramapro.ui.library.ListHost;

/** A removable row list of a ListHost; its delegate reloads the screen. */
public class PresenterHolder2 {
    public ListDelegate delegate;

    public static class PresenterListener {
        public final ListHost outer;
        public final PresenterHolder2 holder = new PresenterHolder2();

        public PresenterListener(ListHost outer) {
            this.outer = outer;
            holder.delegate = outer;
        }
    }
}

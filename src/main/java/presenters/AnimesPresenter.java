/*
 * Ties an anime library row listener to its list host, which supplies the context and starts
 * screens.
 */
package presenters;

import com.thaidramapro.ui.library.ListHost;

/** Library rows that open their details screen. */
public class AnimesPresenter {
    public static class AnimesListener {
        public final ListHost outer;

        public AnimesListener(ListHost outer) {
            this.outer = outer;
        }
    }
}

/*
 * Ties a series library row listener to its list host, which supplies the context and starts
 * screens.
 */
package presenters;

import com.thaidramapro.ui.library.ListHost;

/** Library rows that open their details screen. */
public class SeriesHolder {
    public static class SeriesListener {
        public final ListHost outer;

        public SeriesListener(ListHost outer) {
            this.outer = outer;
        }
    }
}

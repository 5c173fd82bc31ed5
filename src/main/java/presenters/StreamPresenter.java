/*
 * Ties a stream row listener to the list host whose stream list and refresh it uses.
 */
package presenters;

import com.thaidramapro.ui.library.ListHost;

/** A removable stream row list of a ListHost. */
public class StreamPresenter {
    public static class StreamListener {
        public static final int ITEM_TYPE = 0;
        public final ListHost outer;

        public StreamListener(ListHost outer) {
            this.outer = outer;
        }
    }
}

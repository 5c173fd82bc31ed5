package presenters;

import com.thaidramapro.ui.library.ListDelegate;
import com.thaidramapro.ui.library.ListHost;

/** A removable row list of a ListHost; its delegate reloads the screen. */
public class StreamPresenter {
    public ListDelegate delegate;

    public static class StreamListener {
        public static final int ITEM_TYPE = 0;
        public final ListHost outer;
        public final StreamPresenter holder = new StreamPresenter();

        public StreamListener(ListHost outer) {
            this.outer = outer;
            holder.delegate = outer;
        }
    }
}

// Compile shell: area K fills it.
package presenters;

import com.thaidramapro.ui.library.ListHost;

public class StreamPresenter {
    public static class StreamListener {
        public static final int ITEM_TYPE = 0;
        public ListHost outer;
    }
}

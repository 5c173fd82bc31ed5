// Compile shell: area K fills it.
package presenters;

import com.thaidramapro.ui.library.ListHost;

public class PresenterHolder {
    public static class PresenterListener {
        public static final int ITEM_TYPE = 0;
        public ListHost outer;
    }
}

// Compile shell: area K fills it.
package presenters;

import com.thaidramapro.ui.library.ListHost;

public class PresenterHolder2 {
    public static class PresenterListener {
        public ListHost outer;
    }
}

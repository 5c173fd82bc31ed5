// Compile shell: area K fills it.
package presenters;

import com.thaidramapro.ui.library.ListHost;

public class VisibilityListenerHolder {
    public static class VisibilityListener {
        public ListHost outer;
    }
}

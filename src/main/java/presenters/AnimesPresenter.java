// Compile shell: area K fills it.
package presenters;

import com.thaidramapro.ui.library.ListHost;

public class AnimesPresenter {
    public static class AnimesListener {
        public ListHost outer;
    }
}

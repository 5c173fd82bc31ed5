// Compile shell: area K fills it.
package presenters;

import com.thaidramapro.ui.library.ListHost;

public class SeriesHolder {
    public static class SeriesListener {
        public ListHost outer;
    }
}

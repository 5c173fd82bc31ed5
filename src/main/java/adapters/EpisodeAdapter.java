// Compile shell: area F fills it.
package adapters;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EpisodeAdapter {
    public Context context;

    public static class SeriesDetailAdController {
        public EpisodeAdapter outer;
        public Binding binding;

        public static class Binding {
            public ProgressBar resumeProgressBar;
            public TextView timeRemaining;
        }
    }
}

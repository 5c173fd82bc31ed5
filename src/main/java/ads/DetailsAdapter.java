// Compile shell: area F fills it.
package ads;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DetailsAdapter {
    public Context context;

    public static class AdController {
        public DetailsAdapter outer;
        public DetailsAdapter owner;
        public Binding binding;

        public static class Binding {
            public ProgressBar resumeProgressBar;
            public TextView timeRemaining;
        }
    }
}

// Compile shell: area F fills it.
package vallevo.ads;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DownloadDialogHelper {
    public Context context;

    public static class DownloadDialogListener {
        public DownloadDialogHelper outer;
        public DownloadDialogHelper owner;
        public Binding binding;

        public static class Binding {
            public ProgressBar resumeProgressBar;
            public TextView timeRemaining;
        }
    }
}

/*
 * A CastAdapter subclass that also keeps the settings manager and an internalCast flag. A nested
 * holder pairs an adapter with one row's resume bar and remaining-time view.
 */
package adapters;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdsPreloader;
import app.listeners.CastAdapter;

/**
 * The cast list of the details screens (a CastAdapter).
 */
public class EpisodeAdapter extends CastAdapter {
    public final AdsPreloader settingsManager;
    public final boolean internalCast;

    public EpisodeAdapter(AdsPreloader settingsManager, Context context, boolean internalCast) {
        this.settingsManager = settingsManager;
        // context is inherited from CastAdapter and only assigned here.
        this.context = context;
        this.internalCast = internalCast;
    }

    /**
     * A plain holder with public fields; nothing in this class fills them.
     */
    public static class SeriesDetailAdController {
        public EpisodeAdapter outer;
        public Binding binding;

        public static class Binding {
            public ProgressBar resumeProgressBar;
            public TextView timeRemaining;
        }
    }
}

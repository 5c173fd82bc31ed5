/*
 * Pairs a context with a row index as mutable public fields; EpisodeController keeps a fixed
 * reference to one such screen.
 */
package app.listeners;

import android.content.Context;

/** A screen of one latest episode: its context and the row index (DialogActionListener). */
public class EpisodeScreen {
    public Context context;
    public int index;

    public static class EpisodeController {
        public final EpisodeScreen screen;

        public EpisodeController(EpisodeScreen screen) {
            this.screen = screen;
        }
    }
}

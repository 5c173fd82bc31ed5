/*
 * Keeps only the AdController.Listener it was given, fixed at construction, for the row listeners
 * to read.
 */
package app.listeners;

/** A latest-episode row's holder of the player sheet rows (EpisodeDialogClickListener, SourceDialogClickListener). */
public class EpisodeHolder {
    public final AdController.Listener controller;

    public EpisodeHolder(AdController.Listener controller) {
        this.controller = controller;
    }
}

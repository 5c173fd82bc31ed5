/*
 * Gathers the movie-list state its listeners read, all in public fields set directly by the owner.
 */
package player;

import android.content.Context;

import ads.AdsPreloader;
import media.MediaFactory;

/** The player's movie-list actions: its screen, settings and the model it plays. */
public class MoviesActionHandler {
    public Context context, host;
    public AdsPreloader settings;
    public String genre, genreName;
    public MediaFactory mediaFactory, details;
}

/*
 * Gathers the episode-list state its listeners share: screen, ad settings, download dialog, start
 * values and source id, all public and set directly by the owner.
 */
package player;

import android.content.Context;

import ads.AdsPreloader;
import dialog.DownloadDialog;
import media.MediaFactory;

/** The player's episode-list actions (MediaClickListener3 kind 4): its screen (context = activity), settings and the model it plays. */
public class MediaActionHandler {
    public Context context;
    public AdsPreloader settings;
    public String genre;
    public DownloadDialog downloadDialog;
    public MediaFactory mediaFactory, mediaKey;
    public String sourceId;
    public android.app.Activity activity;

    /** The QualityClickListener kind 3 owner. */
    public static class Callback {
        public MediaActionHandler handler;
    }
}

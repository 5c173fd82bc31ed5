// Compile shell: area H fills it.
package player;

import android.content.Context;

import ads.AdsPreloader;
import dialog.DownloadDialog;
import media.MediaFactory;

public class MediaActionHandler {
    public Context context;
    public AdsPreloader settings;
    public String genre;
    public DownloadDialog downloadDialog;
    public MediaFactory mediaFactory, mediaKey;
    public String sourceId;
    public android.app.Activity activity;

    public static class Callback {
        public MediaActionHandler handler;
    }
}

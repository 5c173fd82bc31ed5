// Compile shell: area H fills it.
package subtitles;

import android.content.Context;

import media.MediaFactory;

public class SubtitleLoader {
    public String subtitlePath;
    public Context context;
    public Object player;
    public MediaFactory media, mediaModel;
    public Object playerHost;

    public static class Listener {
        public static int MODE;
        public SubtitleLoader this$0;
        public SubtitleLoader outer;
    }
}

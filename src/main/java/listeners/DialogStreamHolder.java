// Compile shell: area D fills it.
package listeners;

import android.content.Context;

public class DialogStreamHolder {
    public Context context;

    public static class StreamViewHolder {
        public static final int ITEM_TYPE = 0;
        public DialogStreamHolder outer;
    }
}

// Compile shell: area D fills it.
package click;

import android.content.Context;

public class MediaClickHandler {
    public Context context;
}

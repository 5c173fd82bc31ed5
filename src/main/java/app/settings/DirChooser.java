// Compile shell: area K fills it.
package app.settings;

import android.net.Uri;

public class DirChooser {
    public void launch(Uri initial, Object options) {
    }
}

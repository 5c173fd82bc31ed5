/*
 * Shows a dialog, then replaces its window's layout attributes with the given params.
 */
package ads;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public final class DialogUtils {
    public static void showWithParams(Dialog dialog, WindowManager.LayoutParams params) {
        dialog.show();
        Window window = dialog.getWindow();
        window.setAttributes(params);
    }
}

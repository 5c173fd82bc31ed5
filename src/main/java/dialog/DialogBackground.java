/*
 * A helper that sets a dialog window's background to a solid colour and returns new layout params.
 */
package dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

/**
 * A dialog-setup step: the window background colour and fresh layout params.
 */
public final class DialogBackground {
    private DialogBackground() {
    }

    public static WindowManager.LayoutParams set(int color, Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        // The returned params are defaults, not the window's; DialogAttributes.copy can fill them
        // from the window.
        return new WindowManager.LayoutParams();
    }
}

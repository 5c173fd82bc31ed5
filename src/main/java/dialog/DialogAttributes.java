/*
 * A helper that fills the given params from the dialog window's current attributes.
 */
package dialog;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * A dialog-setup step: the params start from the window's current attributes.
 */
public final class DialogAttributes {
    private DialogAttributes() {
    }

    public static void copy(Dialog dialog, WindowManager.LayoutParams params) {
        // copyFrom overwrites only the fields that differ, so the params then match the window;
        // the dialog must already have a window.
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}

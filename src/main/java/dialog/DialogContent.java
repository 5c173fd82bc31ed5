/*
 * A helper that sets a dialog's window feature, content layout and cancelable flag in a single
 * call and returns the dialog.
 */
package dialog;

import android.app.Dialog;

/**
 * A dialog-setup step: the window feature, the layout and whether the dialog can be cancelled.
 */
public final class DialogContent {
    private DialogContent() {
    }

    public static Dialog set(Dialog dialog, int feature, int layout, boolean cancelable) {
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after the content is set.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}

package com.google.android.exoplayer2.ui;

import android.app.Dialog;

/**
 * An app dialog-setup step R8 outlined under this name (not ExoPlayer code).
 */
public final class f_2 {
    private f_2() {
    }

    public static Dialog a(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}

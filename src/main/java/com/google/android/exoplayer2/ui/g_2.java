package com.google.android.exoplayer2.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

/**
 * An app dialog-setup step R8 outlined under this name (not ExoPlayer code): the window
 * background colour and fresh layout params.
 */
public final class g_2 {
    private g_2() {
    }

    public static WindowManager.LayoutParams a(int color, Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }
}

package com.google.android.exoplayer2.ui;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * An app dialog-setup step R8 outlined under this name (not ExoPlayer code): the params start
 * from the window's current attributes.
 */
public final class k_2 {
    private k_2() {
    }

    public static void a(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}

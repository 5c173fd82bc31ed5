/*
 * Closes the series screen it was given when the view it listens on is clicked.
 */
package com.thaidramapro.ui.vallevo;

import android.view.View;

/** The series screen's back button. */
public class BackButtonListener implements View.OnClickListener {
    public final ValleVoActivity activity;

    public BackButtonListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

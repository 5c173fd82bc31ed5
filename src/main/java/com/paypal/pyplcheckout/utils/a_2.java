package com.paypal.pyplcheckout.utils;

import android.view.View;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/** The series screen's back button. */
public class a_2 implements View.OnClickListener {
    public final ValleVoActivity activity;

    public a_2(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

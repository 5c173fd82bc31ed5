// Compile shell: area F fills it (area K fills the Subscription, Presenter, Visibility and Stream kinds).
package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Stream;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import billing.SubscriptionInfo;
import presenters.PresenterHolder;
import presenters.StreamPresenter;
import presenters.VisibilityListenerHolder2;
import subscription.SubscriptionFragment;

public class b_2 implements View.OnClickListener {
    public b_2(ValleVoActivity activity, Media media, History history) {
    }

    public b_2(SubscriptionFragment fragment, SubscriptionInfo info, Dialog dialog) {
    }

    public b_2(PresenterHolder.PresenterListener listener, Media media, Dialog dialog) {
    }

    public b_2(VisibilityListenerHolder2.VisibilityListener listener, Media media, Dialog dialog) {
    }

    public b_2(StreamPresenter.StreamListener listener, Stream stream, Dialog dialog) {
    }

    @Override
    public void onClick(View v) {
    }
}

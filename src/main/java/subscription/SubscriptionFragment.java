/*
 * Loads the subscription from the ApiService on an io thread when the view is created, then fills
 * the status text and cancel button on the main thread. A result that arrives after the view is
 * gone is dropped: onDestroyView clears the subscriptions, and show returns when there is no view.
 */
package subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.thaidramapro.R;

import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import billing.SubscriptionInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** The user's plan and a button to cancel it; without a subscription the button is hidden. */
public class SubscriptionFragment extends Fragment {
    /**
     * Never assigned here, so it holds 0 unless other code sets it.
     */
    public static int REQUEST_CODE;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscription, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        update();
    }

    public void update() {
        disposables.add(AppComponent.get().api().getSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> show(null)));
    }

    private void show(SubscriptionInfo info) {
        View view = getView();
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.subscription_status)).setText(info != null && info.active
                ? getString(R.string.subscribed_to, info.plan) : getString(R.string.not_subscribed));
        View cancel = view.findViewById(R.id.cancel_subscription);
        cancel.setVisibility(info != null && info.active ? View.VISIBLE : View.GONE);
        // An inactive subscription still gets a listener, but its button is GONE and can't be
        // tapped.
        cancel.setOnClickListener(info != null ? new ActionClickListener(this, info) : null);
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, so the composite still accepts the subscription that a later update
        // adds when the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }
}

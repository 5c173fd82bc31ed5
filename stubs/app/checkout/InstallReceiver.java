// Stand-in for the checkout SDK's install receiver: checks status once the awaited package is added (the SDK is served by no registry).
package app.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {
    public final DelayedAppLauncher owner;

    public InstallReceiver(DelayedAppLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null && owner.config.packageName.equals(intent.getData().getSchemeSpecificPart())) {
            owner.checkStatus();
        }
    }
}

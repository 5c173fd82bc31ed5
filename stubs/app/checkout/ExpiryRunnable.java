// Stand-in for the checkout SDK's wait expiry: cancel and report (the SDK is served by no registry).
package app.checkout;

public class ExpiryRunnable implements Runnable {
    public final DelayedAppLauncher owner;

    public ExpiryRunnable(DelayedAppLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.cancel();
        DelayedAppLauncher.notifyListener(owner);
    }
}

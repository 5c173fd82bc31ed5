// Stand-in for the checkout SDK's status-URL callback: launch again unless expired (the SDK is served by no registry).
package app.checkout;

public class StatusCallback implements RequestClient.Listener {
    public final DelayedAppLauncher owner;

    public StatusCallback(DelayedAppLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpRequest request, Response response) {
        next();
    }

    @Override
    public void onFailure(HttpRequest request, Exception exception, int retries) {
        next();
    }

    private void next() {
        if (!owner.isExpired()) {
            owner.scheduleLaunch(owner.config.retryDelay);
        } else {
            DelayedAppLauncher.notifyListener(owner);
        }
    }
}

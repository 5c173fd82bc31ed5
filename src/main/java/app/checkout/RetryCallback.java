/*
 * Ends a DelayedAppLauncher's launch by notifying its listener when the status request completes,
 * on success and failure alike, so the result of the report never changes the flow.
 */
package app.checkout;

public class RetryCallback implements RequestClient.Listener
{
    public final DelayedAppLauncher owner;

    public RetryCallback(DelayedAppLauncher owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpRequest req, Response resp)
    {
        String s = req.url;
        DelayedAppLauncher.notifyListener(owner);
    }

    @Override
    public void onFailure(HttpRequest req, Exception ex, int statusCode)
    {
        String s = req.url;
        DelayedAppLauncher.notifyListener(owner);
    }
}

// Stand-in for the checkout SDK's background task base (the SDK is served by no registry).
package app.checkout;

public abstract class DetailsAdapter<P, R> extends android.os.AsyncTask<P, Void, R> {
}

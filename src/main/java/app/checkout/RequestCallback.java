/*
 * Completes one Dispatcher job when its HTTP request ends. On either outcome it first decrements
 * owner.pending and calls Dispatcher.drain, then hands the job and its target back to the owner.
 */
package app.checkout;

public class RequestCallback implements RequestClient.Listener
{
    public final Dispatcher.Job request;

    public final Target         target;

    public final Dispatcher     owner;

    public RequestCallback(Dispatcher owner, Dispatcher.Job request, Target target)
    {
        this.owner = owner;
        this.request = request;
        this.target = target;
    }

    @Override
    public void onSuccess(HttpRequest req, Response response)
    {
        owner.pending.decrementAndGet();
        int code = response.code;
        Dispatcher.drain(owner);

        // A code that isRetryable rejects becomes a failure carrying the code as text; any other
        // code flushes the job.
        if (!owner.isRetryable(response.code))
        {
            owner.fail(request, target, new ResponseException(String.valueOf(response.code)));
        }
        else
        {
            owner.flush(request, target);
        }
    }

    @Override
    public void onFailure(HttpRequest req, Exception exception, int retries)
    {
        owner.pending.decrementAndGet();
        String ds = exception.getMessage();
        Dispatcher.drain(owner);
        owner.fail(request, target, exception);
    }
}

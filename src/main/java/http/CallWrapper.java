/*
 * Callback that ExecutorCall.enqueue hands to the delegate call. It never calls the user callback
 * directly; it posts a TaskRunnable carrying the callback and the response or the failure to the
 * outer call's executor.
 */
package http;

import app.db.TaskRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Delivers the delegate's outcome on the outer call's callback executor.
public class CallWrapper<T> implements Callback<T> {
    public final ExecutorCall<T> this$0;
    public final Callback<T> callback;

    public CallWrapper(ExecutorCall<T> outer, Callback<T> callback) {
        this.this$0 = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        this$0.callbackExecutor.execute(new TaskRunnable(this, callback, response));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        this$0.callbackExecutor.execute(new TaskRunnable(this, callback, t));
    }
}

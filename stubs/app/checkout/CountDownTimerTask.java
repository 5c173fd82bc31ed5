// Stand-in for the checkout SDK's timed tracker base: events handled and the finish code are kept (the SDK is served by no registry).
package app.checkout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class CountDownTimerTask {
    public Context context;
    public long duration;
    public final List<ResumeUtils> events = new ArrayList<>();
    public Integer finishedWith;

    public CountDownTimerTask(Context context, int eventId, long duration, long interval) {
        this.context = context;
        this.duration = duration;
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void handleEvent(ResumeUtils event) {
        events.add(event);
    }

    public void finish(int code) {
        finishedWith = code;
    }

    public abstract int getEventId();

    public abstract Object getKey();

    public abstract void startTracking();

    public abstract void stopTracking();
}

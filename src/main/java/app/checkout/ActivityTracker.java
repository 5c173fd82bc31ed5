/*
 * Reports the app's activity lifecycle as timestamped events. Each callback in lifecycleCallbacks
 * builds a ResumeUtils from the current time, an event name and a package-plus-class key.
 * dispatchEvent wraps that object in a Runnable passed to post, which calls handleEvent.
 * startTracking registers the callbacks with the Application and, when the top running task
 * already shows one of this app's activities, remembers that activity and the time so the first
 * pause can emit its missing start and resume. stopTracking removes the callbacks, and a zero
 * duration makes both methods skip registration, so the two calls stay paired.
 */
package app.checkout;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class ActivityTracker extends CountDownTimerTask
{
    /**
     * Event names stamped into each ResumeUtils, one per lifecycle callback that reports; saving
     * instance state has no name.
     */
    public final static String RESUME_EVENT  = EventNames.RESUME;

    public final static String PAUSE_EVENT   = EventNames.PAUSE;

    public final static String START_EVENT   = EventNames.START;

    public final static String CREATE_EVENT  = EventNames.CREATE;

    public final static String STOP_EVENT    = EventNames.STOP;

    public final static String DESTROY_EVENT = EventNames.DESTROY;

    /**
     * True only from a startTracking that found one of this app's activities on top until the next
     * start or pause callback; it decides whether a pause must first replay that activity's start
     * and resume.
     */
    public boolean             sessionActive = false;

    /**
     * Time at which startTracking saw the top activity; the replayed start and resume carry this
     * time rather than the time of the pause.
     */
    public long                sessionStartTime;

    /**
     * Key of that top activity in the same package, separator, class form that buildActivityKey
     * produces, so replayed and live events for one activity share a key.
     */
    public String              currentActivity;

    public final static String SEPARATOR     = AppConstants.SEPARATOR;

    /**
     * The context and duration read by startTracking and stopTracking are fields of the parent,
     * filled from these arguments.
     */
    public ActivityTracker(Context context, int eventId, long duration, long interval)
    {
        super(context, eventId, duration, interval);
    }

    /**
     * Created once and final, so startTracking and stopTracking register and unregister the same
     * object, which the platform needs to match the two calls.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
                                                                {
                                                                    @Override
                                                                    public void onActivityCreated(
                                                                            Activity activity, Bundle savedInstanceState)
                                                                    {
                                                                        // Each event is timestamped when the callback fires,
                                                                        // not when handleEvent later runs.
                                                                        dispatchEvent(new ResumeUtils(
                                                                                System.currentTimeMillis(), CREATE_EVENT,
                                                                                buildActivityKey(activity
                                                                                        .getComponentName())));
                                                                    }

                                                                    @Override
                                                                    public void
                                                                            onActivityDestroyed(Activity activity)
                                                                    {
                                                                        dispatchEvent(new ResumeUtils(
                                                                                System.currentTimeMillis(), DESTROY_EVENT,
                                                                                buildActivityKey(activity
                                                                                        .getComponentName())));
                                                                    }

                                                                    @Override
                                                                    public void onActivityPaused(Activity activity)
                                                                    {
                                                                        // Replays the start and resume of the activity that was already on top when tracking began
                                                                        if (sessionActive)
                                                                        {
                                                                            // Cleared before replaying, so the synthetic start
                                                                            // and resume are sent at most once.
                                                                            sessionActive = false;
                                                                            // The replayed start comes before the replayed
                                                                            // resume, and both come before the real pause below,
                                                                            // so that activity's events read start, resume,
                                                                            // pause.
                                                                            dispatchEvent(new ResumeUtils(
                                                                                    sessionStartTime, START_EVENT,
                                                                                    currentActivity));
                                                                            dispatchEvent(new ResumeUtils(
                                                                                    sessionStartTime, RESUME_EVENT,
                                                                                    currentActivity));
                                                                        }
                                                                        dispatchEvent(new ResumeUtils(
                                                                                System.currentTimeMillis(), PAUSE_EVENT,
                                                                                buildActivityKey(activity
                                                                                        .getComponentName())));

                                                                    }

                                                                    @Override
                                                                    public void onActivityResumed(Activity activity)
                                                                    {
                                                                        dispatchEvent(new ResumeUtils(
                                                                                System.currentTimeMillis(), RESUME_EVENT,
                                                                                buildActivityKey(activity
                                                                                        .getComponentName())));
                                                                    }

                                                                    // Saving instance state is not reported; the method
                                                                    // exists only to complete the interface.
                                                                    @Override
                                                                    public void
                                                                            onActivitySaveInstanceState(Activity activity,
                                                                                    Bundle outState)
                                                                    {

                                                                    }

                                                                    @Override
                                                                    public void onActivityStarted(Activity activity)
                                                                    {
                                                                        // A real start drops the pending replay, so a later
                                                                        // pause never sends start and resume events for the
                                                                        // activity seen at startTracking.
                                                                        sessionActive = false;
                                                                        dispatchEvent(new ResumeUtils(
                                                                                System.currentTimeMillis(), START_EVENT,
                                                                                buildActivityKey(activity
                                                                                        .getComponentName())));
                                                                    }

                                                                    @Override
                                                                    public void onActivityStopped(Activity activity)
                                                                    {
                                                                        dispatchEvent(new ResumeUtils(
                                                                                System.currentTimeMillis(), STOP_EVENT,
                                                                                buildActivityKey(activity
                                                                                        .getComponentName())));
                                                                    }
                                                                };

    @Override
    public int getEventId()
    {
        // Fixed id, whatever eventId was passed to the constructor.
        return 20;
    }

    @Override
    public Object getKey()
    {
        // Returns the class object itself, so every ActivityTracker instance reports the same key.
        return ActivityTracker.class;
    }

    /**
     * Joins package and class with SEPARATOR; for package a.b and class a.b.Main the key is a.b,
     * then SEPARATOR, then a.b.Main.
     */
    private String buildActivityKey(ComponentName component)
    {
        return component.getPackageName() + SEPARATOR + component.getClassName();
    }

    private void dispatchEvent(final ResumeUtils activity)
    {
        // Defers handleEvent into a Runnable given to post, so the lifecycle callback returns
        // without handling the event itself.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                ActivityTracker.this.handleEvent(activity);
            }
        });
    }

    @Override
    public void startTracking()
    {
        // A zero duration finishes at once with 0 and registers nothing; stopTracking checks the
        // same condition, so it does not try to unregister.
        if (duration == 0)
        {
            finish(0);
            return;
        }
        // If the system service is unavailable, tracking still starts but without the initial
        // replay.
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        if (activityManager != null)
        {
            // Index 0 is the most recent task; each link below is null-checked, and the replay is
            // armed only when that task's top activity has this app's package name.
            final List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0) != null && tasks.get(0).topActivity != null
                    && tasks.get(0).topActivity.getPackageName() != null
                    && tasks.get(0).topActivity.getPackageName().equals(context.getPackageName()))
            {
                sessionActive = true;
                sessionStartTime = System.currentTimeMillis();
                String packageName = tasks.get(0).topActivity.getPackageName();
                String className = tasks.get(0).topActivity.getClassName();
                currentActivity = packageName + SEPARATOR + className;
            }
        }
        // Callbacks registered on the Application fire for every activity of the app.
        final Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void stopTracking()
    {
        // Mirrors startTracking: with a zero duration nothing was registered.
        if (duration == 0)
        {
            return;
        }

        final Application application = (Application) context.getApplicationContext();
        // Removes the same final lifecycleCallbacks object that startTracking added.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

}

/*
 * Launches the app named by config.packageName, waiting for it to be installed if needed, with
 * time limits measured from config.startTime. start looks for the package among installed
 * packages: if it is present, start goes straight to checkStatus; otherwise it registers a
 * package-added receiver and posts an expiry Runnable. checkStatus either sends a request to
 * statusUrl, schedules the launch after retryDelay, or, once the duration has passed, notifies the
 * listener. The launch Runnable starts the app, optionally reports the outcome to statusPrefix,
 * and ends with the listener being notified; cancel removes the receiver and both Runnables.
 */
package app.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class DelayedAppLauncher
{

    public Context                 context;

    public Session                 session;

    public LaunchConfig            config;

    public Handler                 handler;

    public BroadcastReceiver       installReceiver;

    public Runnable                expiryRunnable;

    public Runnable                launchRunnable;

    public Listener                listener;

    public static final String     SUCCESS_SUFFIX  = LaunchConstants.SUCCESS_SUFFIX;

    public static final String     FAILURE_SUFFIX  = LaunchConstants.FAILURE_SUFFIX;

    public static final String     LAUNCH_KEY      = LaunchConstants.LAUNCH_KEY;

    public DelayedAppLauncher(Context context, Listener listener)
    {
        this.context = context;
        this.listener = listener;
        // A main-looper Handler, so the expiry and launch Runnables run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void start(Session session, final LaunchConfig config)
    {
        Thread.currentThread().getName();
        this.session = session;
        this.config = config;
        Thread.currentThread().getName();
        // Linear scan of installed packages for an exact name match.
        final List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(
                PackageManager.GET_META_DATA);
        for (final PackageInfo packageInfo : packages)
        {
            if (this.config.packageName.equals(packageInfo.packageName))
            {
                // Already installed: no receiver or expiry Runnable is created on this path.
                checkStatus();
                return;
            }
        }

        this.expiryRunnable = new ExpiryRunnable(this);
        this.installReceiver = new InstallReceiver(this);

        Thread.currentThread().getName();
        // Package-added broadcasts match only when the filter also declares the data scheme they
        // carry.
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme(IntentConstants.PACKAGE_SCHEME);
        context.registerReceiver(installReceiver, intentFilter);

        // Time left until the later of maxWait and duration, counted from startTime; maxWait
        // 30000, duration 60000 and 10000 ms elapsed give 50000. A negative elapsed time counts as
        // 0.
        final long offset = Math.max(Long.valueOf(this.config.maxWait), Long.valueOf(this.config.duration))
                - Math.max(0, System.currentTimeMillis() - Long.valueOf(this.config.startTime));
        // Once the limit has passed the offset is negative, and Handler treats a negative delay as
        // zero.
        handler.postDelayed(expiryRunnable, offset);

    }

    public final boolean isExpired()
    {
        // Expired from startTime plus duration onward; start 1000 with duration 5000 counts as
        // expired from 6000.
        final long offset = Long.valueOf(this.config.startTime) + Long.valueOf(this.config.duration);
        return offset <= System.currentTimeMillis();
    }

    public void scheduleLaunch(final long delay)
    {
        String name = config.packageName;
        Thread.currentThread().getName();
        // The Runnable is created once and reused, so repeated calls post the same object and one
        // removeCallbacks in cancel removes it.
        if (launchRunnable == null)
        {
            launchRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    boolean isSuccess = false;
                    try
                    {
                        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                                config.packageName);
                        // Any exception while resolving or starting the launch intent leaves
                        // isSuccess false.
                        context.startActivity(intent);
                        isSuccess = true;
                    }
                    catch (Exception ignored)
                    {
                    }

                    // Without a status prefix the listener is notified here; with one,
                    // RetryCallback notifies it when the request succeeds or fails.
                    final boolean shouldCallback = (config.statusPrefix != null) && (!config.statusPrefix.isEmpty());
                    if (shouldCallback)
                    {
                        // The outcome is sent as the prefix followed by SUCCESS_SUFFIX or
                        // FAILURE_SUFFIX.
                        final String encoded = config.statusPrefix + (isSuccess ? SUCCESS_SUFFIX : FAILURE_SUFFIX);
                        final HttpRequest request = new HttpRequest(encoded, HttpRequest.METHOD, new RequestParams(),
                                null);
                        RequestClient.sendRequest(session, false, request, new RetryCallback(DelayedAppLauncher.this));
                    }
                    else
                    {
                        notifyListener(DelayedAppLauncher.this);
                    }
                }
            };
        }
        handler.postDelayed(launchRunnable, delay);
    }

    public final void checkStatus()
    {
        Thread.currentThread().getName();
        // A maxWait of -1 disables the status request even when statusUrl is set.
        final boolean hasStatusUrl = (config.statusUrl != null) && (!config.statusUrl.isEmpty())
                && (config.maxWait != -1);
        // With startTime 0, maxWait 5000 and now 6000, the wait has expired, so control falls
        // through to the duration check.
        final boolean isWaitExpired = Long.valueOf(config.startTime) + Long.valueOf(config.maxWait) <= System
                .currentTimeMillis();
        if (hasStatusUrl && !isWaitExpired)
        {
            Thread.currentThread().getName();

            final HttpRequest request = new HttpRequest(config.statusUrl, HttpRequest.METHOD, new RequestParams(), null);
            RequestClient.sendRequest(session, false, request, new StatusCallback(this));
        }
        else if (!isExpired())
        {
            // Still within duration: retry the launch after retryDelay.
            scheduleLaunch(Long.valueOf(config.retryDelay));
        }
        else
        {
            // Past the duration: stop and notify.
            notifyListener(this);
        }
    }

    /**
     * Static and null-safe on listener, so callbacks can end a launcher without checking for a
     * listener first.
     */
    public static void notifyListener(DelayedAppLauncher launcher)
    {
        if (launcher.listener != null)
        {
            launcher.listener.onComplete(launcher);
        }
    }

    public void cancel()
    {
        Thread.currentThread().getName();

        // Each removal is guarded by null checks, so cancel can be called whether or not start
        // reached the receiver setup.
        try
        {
            if (installReceiver != null)
            {
                context.unregisterReceiver(installReceiver);
            }
            if (handler != null && expiryRunnable != null)
            {
                handler.removeCallbacks(expiryRunnable);
            }
            if (handler != null && launchRunnable != null)
            {
                handler.removeCallbacks(launchRunnable);
            }
        }
        catch (Exception ignored)
        {
        }
    }

    public interface Listener
    {
        void onComplete(DelayedAppLauncher delayedAppLauncher);
    }

}

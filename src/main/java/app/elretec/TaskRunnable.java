/*
 * Carries any one of eighteen jobs in a single Runnable type. run switches on the action code,
 * casts target back to the type its constructor took, and does the job. The jobs are calling
 * static player methods, showing a Cast introductory overlay on an activity, calling update(true)
 * on a holder's delegate, refreshing controller progress, fading a player view, moving from the
 * splash screen to login, calling MediaUtils.setSystemUiVisible, or deleting unapproved crash
 * reports. Each instance's only state is its two final fields.
 */
package app.elretec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.AlphaAnimation;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.thaidramapro.R;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.login.LoginActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.splash.SplashActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;

import java.io.File;
import java.util.List;

import ads.CastNativeAdListener;
import player.PlayerController;
import utils.MediaUtils;
import kotlin.jvm.internal.Intrinsics;
import org.acra.ACRA;
import crash.CrashReportSender;
import fade.PlayerAnimationListener;
import fade.VastPlayerHolder;
import org.acra.file.LastModifiedComparator;
import org.acra.log.ACRALog;
import kotlin.collections.ArraysKt;
import presenters.PresenterHolder;
import presenters.PresenterHolder2;
import presenters.VisibilityListenerHolder;
import presenters.VisibilityListenerHolder2;

// Each constructor fixes the action that run() performs on its target.
public final class TaskRunnable implements Runnable {

    /**
     * Each of the eighteen constructors sets a distinct code from 0 to 17, and each code matches
     * one case in run.
     */
    public final int action;
    /**
     * target is held as Object, so each case casts it back to the type that its paired constructor
     * accepted.
     */
    public final Object target;

    public TaskRunnable(PlayerController mediaController) {
        this.action = 11;
        this.target = mediaController;
    }

    /**
     * Overloads are chosen at compile time from the static type of the argument. An object whose
     * reference is typed as Activity therefore gets action 16, even if its runtime class has its
     * own constructor here.
     */
    public TaskRunnable(Activity activity) {
        this.action = 16;
        this.target = activity;
    }

    public TaskRunnable(VastVideoPlayerPresenter presenter) {
        this.action = 0;
        this.target = presenter;
    }

    public TaskRunnable(VideoPlayerView videoPlayerView) {
        this.action = 1;
        this.target = videoPlayerView;
    }

    public TaskRunnable(VastElementView vastElementView) {
        this.action = 2;
        this.target = vastElementView;
    }

    public TaskRunnable(VastPlayerHolder holder) {
        this.action = 12;
        this.target = holder;
    }

    public TaskRunnable(VisibilityListenerHolder.VisibilityListener listener) {
        this.action = 10;
        this.target = listener;
    }

    public TaskRunnable(PresenterHolder.PresenterListener presenterListener) {
        this.action = 7;
        this.target = presenterListener;
    }

    public TaskRunnable(PresenterHolder2.PresenterListener presenterListener) {
        this.action = 8;
        this.target = presenterListener;
    }

    public TaskRunnable(VisibilityListenerHolder2.VisibilityListener listener) {
        this.action = 9;
        this.target = listener;
    }

    public TaskRunnable(AnimeDetailsActivity activity) {
        this.action = 3;
        this.target = activity;
    }

    public TaskRunnable(BaseActivity baseActivity) {
        this.action = 4;
        this.target = baseActivity;
    }

    public TaskRunnable(MovieDetailsActivity movieDetailsActivity) {
        this.action = 5;
        this.target = movieDetailsActivity;
    }

    public TaskRunnable(MovieNotificationLaunchActivity movieNotificationLaunchActivity) {
        this.action = 6;
        this.target = movieNotificationLaunchActivity;
    }

    public TaskRunnable(ValleVoActivity valleVoActivity) {
        this.action = 13;
        this.target = valleVoActivity;
    }

    public TaskRunnable(SplashActivity splashActivity) {
        this.action = 14;
        this.target = splashActivity;
    }

    public TaskRunnable(StreamingetailsActivity streamingetailsActivity) {
        this.action = 15;
        this.target = streamingetailsActivity;
    }

    public TaskRunnable(CrashReportSender crashReportSender) {
        this.action = 17;
        this.target = crashReportSender;
    }

    @Override
    public void run() {
        switch (this.action) {
            // Cases 0 to 2 only hand the target to a static method on its own class.
            case 0:
                VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) this.target);
                break;
            case 1:
                VideoPlayerView.n((VideoPlayerView) this.target);
                break;
            case 2:
                VastElementView.b((VastElementView) this.target);
                break;
            // Builds a Cast introductory overlay anchored on the activity's mediaRouteMenuItem,
            // stores it in the activity's introductoryOverlay field, and shows it. setSingleTime
            // lets the Cast framework show it only once, and dismissal goes to a
            // CastNativeAdListener built with the activity. Cases 4, 5, 6, 13 and 15 repeat these
            // steps with their own activity type and dismiss listener.
            case 3:
                ((AnimeDetailsActivity) this.target).introductoryOverlay = new IntroductoryOverlay.Builder(
                        (AnimeDetailsActivity) this.target, ((AnimeDetailsActivity) this.target).mediaRouteMenuItem)
                        .setTitleText(((AnimeDetailsActivity) this.target).getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.primary)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(new CastNativeAdListener((AnimeDetailsActivity) this.target, 1))
                        .build();
                ((AnimeDetailsActivity) this.target).introductoryOverlay.show();
                break;
            // Differs from the other overlay cases in two ways: it uses R.color.main_color instead
            // of R.color.primary, and it builds base.OverlayDismissListener with 2.
            case 4:
                ((BaseActivity) this.target).introductoryOverlay = new IntroductoryOverlay.Builder(
                        (BaseActivity) this.target, ((BaseActivity) this.target).mediaRouteMenuItem)
                        .setTitleText(((BaseActivity) this.target).getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.main_color)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(new base.OverlayDismissListener((BaseActivity) this.target, 2))
                        .build();
                ((BaseActivity) this.target).introductoryOverlay.show();
                break;
            // Same overlay steps, with OverlayDismissListener from app.moviedetails.observers.
            case 5:
                ((MovieDetailsActivity) this.target).introductoryOverlay = new IntroductoryOverlay.Builder(
                        (MovieDetailsActivity) this.target, ((MovieDetailsActivity) this.target).mediaRouteMenuItem)
                        .setTitleText(((MovieDetailsActivity) this.target).getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.primary)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(new app.moviedetails.observers.OverlayDismissListener((MovieDetailsActivity) this.target, 1))
                        .build();
                ((MovieDetailsActivity) this.target).introductoryOverlay.show();
                break;
            // Same overlay steps, with OverlayDismissListener2 taking the notification launch
            // activity.
            case 6:
                ((MovieNotificationLaunchActivity) this.target).introductoryOverlay = new IntroductoryOverlay.Builder(
                        (MovieNotificationLaunchActivity) this.target, ((MovieNotificationLaunchActivity) this.target).mediaRouteMenuItem)
                        .setTitleText(((MovieNotificationLaunchActivity) this.target).getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.primary)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(new app.moviedetails.observers.OverlayDismissListener2((MovieNotificationLaunchActivity) this.target, 1))
                        .build();
                ((MovieNotificationLaunchActivity) this.target).introductoryOverlay.show();
                break;
            // Cases 7 to 10 call update(true) on the delegate of the holder behind each listener
            // type; they differ only in the cast.
            case 7:
                ((PresenterHolder.PresenterListener) this.target).holder.delegate.update(true);
                break;
            case 8:
                ((PresenterHolder2.PresenterListener) this.target).holder.delegate.update(true);
                break;
            case 9:
                ((VisibilityListenerHolder2.VisibilityListener) this.target).holder.delegate.update(true);
                break;
            case 10:
                ((VisibilityListenerHolder.VisibilityListener) this.target).holder.delegate.update(true);
                break;
            case 11:
                ((PlayerController) this.target).updateProgress();
                break;
            // Fades the holder's binding.fadeView from fully opaque (1.0) to fully transparent
            // (0.0) over 500 ms, and PlayerAnimationListener receives the holder for the
            // animation's callbacks. Without setFillAfter, the view returns to its own alpha when
            // the animation ends, unless the listener changes it.
            case 12:
                VastPlayerHolder vph = (VastPlayerHolder) this.target;
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(500);
                vph.binding.fadeView.startAnimation(anim);
                anim.setAnimationListener(new PlayerAnimationListener(vph));
                break;
            // Same overlay steps, with vallevo.OverlayDismissListener.
            case 13:
                ((ValleVoActivity) this.target).introductoryOverlay = new IntroductoryOverlay.Builder(
                        (ValleVoActivity) this.target, ((ValleVoActivity) this.target).mediaRouteMenuItem)
                        .setTitleText(((ValleVoActivity) this.target).getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.primary)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(new vallevo.OverlayDismissListener((ValleVoActivity) this.target, 1))
                        .build();
                ((ValleVoActivity) this.target).introductoryOverlay.show();
                break;
            // Starts LoginActivity and then finishes the splash activity, so pressing back from
            // login does not return to it.
            case 14:
                ((SplashActivity) this.target).startActivity(new Intent((SplashActivity) this.target, LoginActivity.class));
                ((SplashActivity) this.target).finish();
                break;
            // Same overlay steps, with streaming.OverlayDismissListener.
            case 15:
                ((StreamingetailsActivity) this.target).introductoryOverlay = new IntroductoryOverlay.Builder(
                        (StreamingetailsActivity) this.target, ((StreamingetailsActivity) this.target).mediaRouteMenuItem)
                        .setTitleText(((StreamingetailsActivity) this.target).getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.primary)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(new streaming.OverlayDismissListener((StreamingetailsActivity) this.target, 1))
                        .build();
                ((StreamingetailsActivity) this.target).introductoryOverlay.show();
                break;
            case 16:
                MediaUtils.setSystemUiVisible((Activity) this.target, false, 5000);
                break;
            case 17:
                // Deletes the crash reports that were never approved for sending
                final CrashReportSender sender = (CrashReportSender) this.target;
                // Kotlin's null checks throw if the sender or its context is null, which stops the
                // cleanup before any file is touched.
                Intrinsics.checkNotNullParameter(sender, "this$0");
                Context context = sender.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Mode 0 is Context.MODE_PRIVATE, as the check message states, and getDir creates
                // the directory if it does not exist.
                final File dir = context.getDir("ACRA-unapproved", 0);
                Intrinsics.checkNotNullExpressionValue(dir, "context.getDir(UNAPPROVED_FOLDER_NAME, Context.MODE_PRIVATE)");
                File[] listFiles = dir.listFiles();
                // listFiles returns null when the path cannot be listed, so an empty array is used
                // instead and the loop below runs zero times.
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                // The files are deleted in the order LastModifiedComparator gives.
                final List reports = ArraysKt.sortedWith(listFiles, new LastModifiedComparator());
                // The loop acts as a do-while over indexes 0 to size - 1. With three reports, it
                // deletes indexes 0, 1 and 2 and breaks when next reaches 3. A failed delete is
                // only logged as a warning, and the loop moves on to the next file.
                final int size = reports.size();
                int n = 0;
                if (0 < size) {
                    while (true) {
                        int next = n + 1;
                        final boolean delete = ((File) reports.get(n)).delete();
                        if (!delete) {
                            final ACRALog log = ACRA.log;
                            log.w("a", Intrinsics.stringPlus("Could not delete report : ", reports.get(n)));
                        }
                        if (next >= size) {
                            break;
                        }
                        n = next;
                    }
                    // This break and the one below both leave the switch, while the break inside
                    // the loop only leaves the while.
                    break;
                }
                break;
        }
    }

}

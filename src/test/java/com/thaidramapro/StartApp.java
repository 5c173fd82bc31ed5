/*
 * Drives the app from its launcher entry the way the system would: it resolves the launcher
 * activity through the package manager, builds and sets up each activity in Robolectric, and
 * prints the visible texts of its window. It then lets the main looper run for ten seconds of
 * clock time and reports any toast, showing dialog or finishing state. Next it moves on to
 * whichever activity that screen started. The backend server is started once for the class, before
 * the test runs.
 */
package com.thaidramapro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a start, not app code: launches the launcher activity as Android does,
 * follows each activity it starts, and prints the screens and the texts on them. The backend
 * stand-in (stubs/backend) is started first, before the Application, on the address the base-URL
 * setting names.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs before the test method, so requests made while the first activity sets up already
        // find a listening server.
        BackendServer.start();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Picks the activity declared with the MAIN action and LAUNCHER category in this package;
        // if none is declared, info is null and the next line throws.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app.getPackageName(), info.activityInfo.name);
        // Follows at most ten screens and stops early when a screen starts nothing
        // (getNextStartedActivity returns null), so two activities that keep starting each other
        // still end the loop.
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so the tree printed next is the laid-out screen.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("== " + cls.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Advances the paused main looper by ten seconds so delayed posts and finished
            // background callbacks run before the toast, dialog and next intent are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
            }
            // The latest dialog may come from an earlier screen, so only one that is still showing
            // is printed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  Dialog:");
                print(dialog.getWindow().getDecorView());
            }
            if (activity.isFinishing()) {
                System.out.println("   (finished)");
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Walks the tree depth first and prints each TextView with non-empty text, including
     * subclasses such as buttons and edit fields. A view that is not VISIBLE is skipped together
     * with all of its children, so hidden sections print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

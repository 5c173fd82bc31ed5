/*
 * Static notice helpers. All but the two Wi-Fi methods pass a string to show, which makes a short
 * Toast; the Wi-Fi methods build an AlertDialog whose OK button only closes it. Several methods
 * are aliases, such as showMessage(Context) and showUnavailableDialog, which both show the
 * content_unavailable text.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;

/**
 * Short user notices, shown as Toasts; the Wi-Fi notice is a dialog.
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static void showError(Context context) {
        show(context, context.getString(R.string.error_occurred));
    }

    public static void showMessage(Context context) {
        show(context, context.getString(R.string.content_unavailable));
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showWifiDialog(Context context) {
        // This appcompat AlertDialog needs an Activity context with an AppCompat theme; show fails
        // with an application context.
        new AlertDialog.Builder(context).setMessage(R.string.wifi_required).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showWifiRequiredNotice(Context context) {
        showWifiDialog(context);
    }

    public static void handleAdFailure(Context context) {
        show(context, context.getString(R.string.ad_failed));
    }

    public static void showUnavailableDialog(Context context) {
        show(context, context.getString(R.string.content_unavailable));
    }

    public static void showNoContentDialog(Context context) {
        show(context, context.getString(R.string.no_content));
    }

    /**
     * Toast.makeText needs a thread with a Looper, so these must be called on such a thread, such
     * as the main one; SearchQueryHandler's error path already runs there after observeOn.
     */
    private static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

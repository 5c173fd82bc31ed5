/*
 * Answers two questions about the active network through ConnectivityManager: whether it is
 * cellular, and whether it is anything other than Wi-Fi.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isMobileConnection(Context context) {
        NetworkInfo network = activeNetwork(context);
        // No active network counts as not mobile.
        return network != null && network.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isNotOnWifi(Context context) {
        NetworkInfo network = activeNetwork(context);
        // No active network also counts as not on Wi-Fi, so when offline the two checks differ.
        return network == null || network.getType() != ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}

/*
 * Groups static Android helpers that callers use independently; no method calls another, and the
 * only shared state is one constant. They check whether the active network meets mobile metered
 * and roaming settings, and read the battery charge, the system low-battery threshold and the
 * current clipboard clip. The rest are pure checks on elapsed intervals, URI schemes, HTML types
 * and error codes.
 */
package app.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.thaidramapro.R;

import java.util.regex.Pattern;

import vd.MobileNetworkSettings;
import vd.NetworkSettings;

import zd.ConnectivityContext;

public class AndroidUtils {

	/**
	 * Counts whole intervals since originTime by integer division: current 10500, origin 10000 and
	 * interval 200 give 500/200 = 2. A non-positive elapsed time returns 0 before the interval is
	 * checked, so -1 for a bad interval only appears once time has passed.
	 */
	public static long intervalsElapsed(long currentTimeMillis, long originTime, long intervalMillis) {
		long elapsedTimeMillis = currentTimeMillis - originTime;
		if (elapsedTimeMillis <= 0) {
			return 0;
		} else if (intervalMillis <= 0) {
			return -1;
		} else {
			return elapsedTimeMillis / intervalMillis;
		}
	}

	public static final int NONE = 0;

	/**
	 * networkSettings must be a MobileNetworkSettings because it is cast without a check. The
	 * network is usable only when it is connected and both the unmetered and the roaming
	 * requirements pass.
	 */
	public static boolean isNetworkUsable(NetworkSettings networkSettings, ConnectivityContext context) {
		final boolean networkAvailable;
		NetworkInfo activeNetworkInfo = context.activeNetworkInfo();

		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

			final MobileNetworkSettings mobileNetworkSettings = (MobileNetworkSettings) networkSettings;
			final boolean requiresRoaming = mobileNetworkSettings.isRoamingRestricted();
			final boolean requiresUnmetered = mobileNetworkSettings.isUnmeteredRequired();

			final int sdk = Build.VERSION.SDK_INT;
			final NetworkCapabilities networkCaps = context.activeNetworkCapabilities();
			// Treated as unmetered if either the capabilities say so or the context reports a
			// non-metered connection.
			final boolean unmetered = (networkCaps != null && networkCaps.hasCapability(
					NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) || !context.isMetered();
			final boolean meteredOk = (!requiresUnmetered || unmetered);
			final boolean roamingOk;
			if (sdk >= Build.VERSION_CODES.P) {
				roamingOk = !requiresRoaming || (networkCaps != null && networkCaps.hasCapability(
						NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING));
			} else {
				// Below Pie, roaming is read from the active NetworkInfo.
				@Nullable final NetworkInfo active = context.activeNetworkInfo();
				// A missing NetworkInfo here makes roaming fail even when roaming is not
				// restricted.
				roamingOk = active != null && (!requiresRoaming || !active.isRoaming());
			}
			networkAvailable = meteredOk && roamingOk;
		} else {
			networkAvailable = false;
		}
		return networkAvailable;
	}

	public static float getBatteryPercent(Context context) {
		// Registering a null receiver returns the last battery broadcast without subscribing. A
		// missing level or scale yields 50; otherwise level 45 with scale 100 gives 45.0.
		final Intent batteryStatus = context.registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		final int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		final int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

		final float ratio;
		if (level == -1 || scale == -1) {
			ratio = 50.0f;
		} else {
			ratio = ((float) level / scale) * 100.0f;
		}

		return ratio;
	}

	@Nullable
	public static ClipData getClipData(Context context) {
		ClipboardManager clipboard =
				(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

		if (!clipboard.hasPrimaryClip()) return null;

		ClipData data = clipboard.getPrimaryClip();

		// Returns null instead of an empty clip, so callers only get clips with at least one item.
		if (data == null || data.getItemCount() == 0) return null;

		return data;
	}

	public static int getLowBatteryLevel() {

		final int level;

		Resources resources = Resources.getSystem();

		// Looks up the framework's integer resource by name in the android package, not in this
		// app's resources.
		level = resources.getInteger(resources.getIdentifier("config_lowBatteryWarningLevel",
				"integer", "android"));

		return level;
	}

	static {
		// The compiled pattern is not kept.
		Pattern.compile("(?i)((?:http|https|file|chrome)://|(?:inline|data|about|javascript):)(.*)");
	}

	public static boolean isFileUri(Uri uri) {
		String scheme = uri.getScheme();
		if (scheme == null) {
			throw new IllegalArgumentException("Scheme of " + uri.getPath() + " is null");
		}
		// The match is exact and case-sensitive; a missing scheme throws instead of returning
		// false.
		return scheme.equals("file");
	}

	public static boolean isLargeScreen(Context context) {
		return context.getResources().getBoolean(R.bool.isLargeScreenDevice);
	}

	public static boolean isHtmlType(String mimeType, String extension) {
		return "text/html".equals(mimeType) || "html".equals(extension) || "htm".equals(extension);
	}

	public static boolean isCertificateError(int error) {
		return error == 492 || error == 495 || error == 500 || error == 503;
	}
}

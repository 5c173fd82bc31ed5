/*
 * Tests static helpers in AndroidUtils against fakes and Robolectric shadows. The network checks
 * combine a download's rules, given as a MobileNetworkSettings, with a ConnectivityContext whose
 * state, capabilities and metered answer are all fixed. The other tests cover the battery level
 * from the sticky ACTION_BATTERY_CHANGED broadcast, the clipboard's primary clip, and a set of
 * small predicates.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import vd.MobileNetworkSettings;
import vd.NetworkSettings;
import zd.ConnectivityContext;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    /** The two rules of a download's network settings. */
    private static MobileNetworkSettings rules(boolean roamingRestricted, boolean unmeteredRequired) {
        // An anonymous implementation that captures the two flags and returns them unchanged on
        // every call.
        return new MobileNetworkSettings() {
            @Override
            public boolean isRoamingRestricted() {
                return roamingRestricted;
            }

            @Override
            public boolean isUnmeteredRequired() {
                return unmeteredRequired;
            }
        };
    }

    /** A connected or disconnected mobile network with the given capabilities. */
    private static ConnectivityContext network(boolean connected, boolean metered, int... capabilities) {
        // A mobile-type NetworkInfo with subtype 0, marked available, whose detailed and plain
        // states both follow the connected flag.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Both capabilities are removed first, so only those passed in are present and each case
        // decides them explicitly.
        shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        for (int capability : capabilities) {
            shadowOf(caps).addCapability(capability);
        }
        // The metered answer is independent of the capabilities, so a test can make the two
        // disagree.
        return new ConnectivityContext() {
            @Override
            public NetworkInfo activeNetworkInfo() {
                return info;
            }

            @Override
            public NetworkCapabilities activeNetworkCapabilities() {
                return caps;
            }

            @Override
            public boolean isMetered() {
                return metered;
            }
        };
    }

    @Test
    public void networkIsUsableOnlyWhenConnectedAndWithinTheRules() {
        // A disconnected network is never usable, even with no rules.
        assertFalse(AndroidUtils.isNetworkUsable(rules(false, false), network(false, false)));
        // With no rules, a connected metered network is accepted.
        assertTrue(AndroidUtils.isNetworkUsable(rules(false, false), network(true, true)));

        // Unmetered required: the NOT_METERED capability or a not-metered answer is enough.
        assertFalse(AndroidUtils.isNetworkUsable(rules(false, true), network(true, true)));
        // The not-metered answer alone satisfies the rule without the capability.
        assertTrue(AndroidUtils.isNetworkUsable(rules(false, true), network(true, false)));
        // Here the answer says metered, but the NOT_METERED capability is enough.
        assertTrue(AndroidUtils.isNetworkUsable(rules(false, true),
                network(true, true, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)));

        // Roaming restricted: the network must say it is not roaming.
        assertFalse(AndroidUtils.isNetworkUsable(rules(true, false), network(true, false)));
        assertTrue(AndroidUtils.isNetworkUsable(rules(true, false),
                network(true, false, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)));
        // Both rules apply: NOT_ROAMING passes the roaming rule, but a metered answer with no
        // NOT_METERED capability fails the unmetered one.
        assertFalse(AndroidUtils.isNetworkUsable(rules(true, true),
                network(true, true, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)));
    }

    @Test
    public void settingsOtherThanMobileSettingsAreRejected() {
        NetworkSettings plain = new NetworkSettings() {
        };
        // The helper casts the settings to MobileNetworkSettings, so a plain NetworkSettings ends
        // in ClassCastException.
        assertThrows(ClassCastException.class, () -> AndroidUtils.isNetworkUsable(plain, network(true, false)));
    }

    @Test
    public void batteryPercentComesFromTheStickyBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // Level 45 on a scale of 50 gives 45 / 50 × 100 = 90.
        assertEquals(90.0f, AndroidUtils.getBatteryPercent(app), 0.001f);

        // This sticky broadcast replaces the first, so no scale extra is present, and the helper
        // gives 50 even though the level is 45.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45));
        assertEquals(50.0f, AndroidUtils.getBatteryPercent(app), 0.001f);
    }

    @Test
    public void clipboardGivesThePrimaryClipOrNull() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing has been copied yet, so there is no primary clip and the result is null.
        assertNull(AndroidUtils.getClipData(app));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "http://127.0.0.1:8089/media/sample.mp4"));
        ClipData clip = AndroidUtils.getClipData(app);
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", clip.getItemAt(0).getText().toString());
    }

    @Test
    public void predicates() {
        // 500 ms elapsed over 200 ms intervals is 2.5, truncated to 2.
        assertEquals(2, AndroidUtils.intervalsElapsed(10_500, 10_000, 200));
        // No elapsed time gives 0 even with a negative interval, and a zero interval gives -1
        // instead of dividing.
        assertEquals(0, AndroidUtils.intervalsElapsed(10_000, 10_000, -1));
        assertEquals(-1, AndroidUtils.intervalsElapsed(10_500, 10_000, 0));

        assertTrue(AndroidUtils.isFileUri(Uri.parse("file:///sdcard/a.mp4")));
        // The scheme check is case-sensitive, and a uri with no scheme throws.
        assertFalse(AndroidUtils.isFileUri(Uri.parse("FILE:///sdcard/a.mp4")));
        assertFalse(AndroidUtils.isFileUri(Uri.parse("http://127.0.0.1/a.mp4")));
        assertThrows(IllegalArgumentException.class, () -> AndroidUtils.isFileUri(Uri.parse("/sdcard/a.mp4")));

        // Either the mime type or the extension is enough, and the other may be null.
        assertTrue(AndroidUtils.isHtmlType("text/html", null));
        assertTrue(AndroidUtils.isHtmlType(null, "htm"));
        assertFalse(AndroidUtils.isHtmlType("video/mp4", "mp4"));

        assertTrue(AndroidUtils.isCertificateError(495));
        assertTrue(AndroidUtils.isCertificateError(503));
        assertFalse(AndroidUtils.isCertificateError(404));

        // Robolectric's default screen configuration is not a large screen.
        assertFalse(AndroidUtils.isLargeScreen(RuntimeEnvironment.getApplication()));
        assertTrue(AndroidUtils.getLowBatteryLevel() > 0);
    }
}

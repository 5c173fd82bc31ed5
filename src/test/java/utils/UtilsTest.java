/*
 * Tests the app's helper classes under Robolectric, whose Application and shadows let toasts and
 * started intents be read back on the JVM; fixtures come from JSON through one shared Gson.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.media.Resume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.MediaIdComparator;
import ads.ResumeUtils;
import servers.ServerGroup;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Gson fills only the JSON's fields, so each fixture sets just what its assertion reads.
     */
    private final Gson gson = new Gson();

    @Test
    public void durationsAndViewCounts() {
        // 900,000 ms is 900 s, so -15:00 with the flag set; 3,605,000 ms is one hour and five
        // seconds.
        assertEquals("-15:00", MediaUtils.formatDuration(900_000, true));
        assertEquals("1:00:05", MediaUtils.formatDuration(3_605_000, false));
        assertEquals("999", MediaUtils.formatViews(999));
        assertEquals("1.2K", MediaUtils.formatViews(1234));
    }

    @Test
    public void errorsShowTheirMessage() {
        Application app = RuntimeEnvironment.getApplication();
        AdUtils.showError(app);
        // ShadowToast keeps the last toast shown, so its text must equal the app's error_occurred
        // string.
        assertEquals(app.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void externalPlayerGetsTheLinkAndItsHeaders() {
        Application app = RuntimeEnvironment.getApplication();
        Media media = gson.fromJson("{\"title\":\"First Movie\"}", Media.class);
        MediaUtils.openExternally(app, "http://127.0.0.1:8089/media/sample.mp4", media, null);
        // The shadow records the started intent instead of launching any player, so its target and
        // extras can be inspected.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", intent.getPackage());
        assertEquals("First Movie", intent.getStringExtra("title"));
        assertEquals("video/*", intent.getType());
        assertTrue(intent.getBundleExtra("headers").getString("User-Agent").length() > 0);
    }

    @Test
    public void resumeAndEpisodeRules() {
        Resume resume = gson.fromJson("{\"position\":150}", Resume.class);
        // 150 of 600 played leaves 600 - 150 = 450.
        assertEquals(450, ResumeUtils.remainingSeconds(resume, 600));
        ServerGroup episode = gson.fromJson("{\"id\":7}", ServerGroup.class);
        // The JSON number 7 must match the string "7" but not "8".
        assertTrue(MediaIdComparator.idEquals(episode, "7"));
        assertFalse(MediaIdComparator.idEquals(episode, "8"));
    }
}

/*
 * Runs DownloadDialog's link resolver against host pages served by the local backend and checks
 * what it reports. The callback made in dialog turns each report into a string: "true" or "false"
 * for whether a choice is asked for, then quality=url per source, or just "error". await waits for
 * that string and clears it, so each resolve sees only its own report. The static fields of
 * DownloadDialog outlive a test, so setUp resets them and hostsApi sets its own key.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.resolver.FileRegexCallback;
import backend.CoreTestRule;
import common.PlaybackSettings;
import video.VideoSource;

/** The download dialog's link resolver and its branches against host pages served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
    /**
     * The local backend serves the host pages on this port.
     */
    private static final String HOST = "http://127.0.0.1:8089/";
    @Rule
    public CoreTestRule backend = new CoreTestRule();
    /**
     * Written by the callback; null means no report yet.
     */
    private String result;

    @Before
    public void setUp() {
        // Static state; without this reset the key set by hostsApi would change later tests.
        DownloadDialog.apiKey = null;
        DownloadDialog.serverUrl = PlaybackSettings.baseUrl;
    }

    private DownloadDialog dialog() {
        DownloadDialog dialog = new DownloadDialog(RuntimeEnvironment.getApplication());
        dialog.callback = new DownloadDialog.CastSourceHolder() {
            @Override
            public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean pick) {
                // For example "true 480p=u1 720p=u2" for a two-quality page that asks for a pick.
                StringBuilder text = new StringBuilder(String.valueOf(pick));
                for (VideoSource source : sources) {
                    text.append(' ').append(source.quality).append('=').append(source.url);
                }
                result = text.toString();
            }

            @Override
            public void onError() {
                result = "error";
            }
        };
        return dialog;
    }

    private String await() {
        CoreTestRule.await(() -> result != null);
        String done = result;
        // Cleared so the next call waits for its own report.
        result = null;
        return done;
    }

    private String resolve(String path) {
        // start fetches and parses the page, then reports through the callback.
        dialog().start(HOST + path);
        return await();
    }

    @Test
    public void pageScrapers() {
        assertEquals("false Normal=https://h/a.m3u8", resolve("hosts/dooosub/1"));
        // an entry without its label fails this load, whatever an earlier load resolved
        assertEquals("error", resolve("hosts/dooosub/2"));
        assertEquals("false Normal=null", resolve("hosts/vupload/1"));
        assertEquals("false Normal=http://127.0.0.1:8089/media/p.m3u8", resolve("hosts/packed/1"));
        assertEquals("error", resolve("hosts/plain/1"));
    }

    @Test
    public void iplhdList() {
        // A page with several qualities asks for a pick; a page with none is an error.
        assertEquals("true 480p=u1 720p=u2", resolve("hosts/iplhd/v/abc"));
        assertEquals("error", resolve("hosts/iplhd/v/none"));
    }

    @Test
    public void markedPages() {
        assertEquals("false Normal=https://127.0.0.1:8089/media/e.mp3", resolve("hosts/eval/1"));
        assertEquals("error", resolve("hosts/eval/2"));
        assertEquals("false Normal=http://127.0.0.1:8089/media/d.mp4", resolve("hosts/dl/1"));
        assertEquals("false Normal=http://127.0.0.1:8089/media/f.mp4", resolve("hosts/file/1"));
        // a long value without its closing quote is no source, and is read in linear time
        long start = System.nanoTime();
        // Feeds the regex callback a page body directly: 1000 characters after an opening quote,
        // with no closing quote.
        new FileRegexCallback(dialog().callback).onSuccess("player.setup({file:'" + "x".repeat(1000));
        assertEquals("error", await());
        // Five seconds bounds the parse of that 1000-character value.
        assertTrue(System.nanoTime() - start < 5_000_000_000L);
        assertEquals("false Normal=http://127.0.0.1:8089/media/h.mp4", resolve("hosts/html/1"));
        assertEquals("error", resolve("hosts/html/2"));
        // A page with two sources reports both under the label Normal, without a pick.
        assertEquals("false Normal=a Normal=b", resolve("hosts/qualities/1"));
    }

    @Test
    public void hostsApi() {
        // With an api key set, the link resolves through the backend's hosts api; an unknown host
        // reports an error.
        DownloadDialog.apiKey = "hosts-key";
        assertEquals("false Normal=http://127.0.0.1:8089/media/sample.mp4", resolve("hosts/seeded/1"));
        assertEquals("error", resolve("hosts/unknown/1"));
    }

    @Test
    public void convertPick() {
        for (int which = 0; which < 2; which++) {
            // resolve shows a list of labels itself before it reports sources.
            dialog().resolve(HOST + "hosts/yt/1");
            CoreTestRule.await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog labels = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("360p", labels.getListView().getAdapter().getItem(1));
            labels.getListView().performItemClick(null, which, which);
            // Drops the list so the next pass waits for its own.
            ShadowDialog.reset();
            // Picking the first label gives the 720 file; picking the second, 360p, reports an
            // error.
            assertEquals(which == 0 ? "false Normal=http://127.0.0.1:8089/media/yt720.mp4" : "error", await());
        }
    }
}

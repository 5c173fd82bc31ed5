/*
 * Checks how a downloaded subtitle zip is handled by format. setUp loads settings, writes the
 * license preference and a premium session, then builds the player activity around a media item
 * from MediaFactory. row() opens the player's subtitle list and returns its first holder. The test
 * hands that holder to ZipDownloadTask through TaggedCallback with a format tag, then checks which
 * file appears in the player's external files directory or which toast shows.
 */
package app.subtitles;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Environment;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import app.injection.AppComponent;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.util.ZipDownloadTask;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.media.TaggedCallback;
import backend.CoreTestRule;
import license.LicenseKeys;
import media.MediaFactory;
import subtitles.SubtitleLoader;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {
    /**
     * The zip endpoint of the backend rule's server, fetched by each download.
     */
    private static final String ZIP = "http://127.0.0.1:8089/api/subtitles/zip/1";

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private EasyPlexMainPlayer player;
    private File dir;

    @Before
    public void setUp() {
        AppComponent.get().settingsManager().refresh().blockingAwait();
        // Written before the player is built, because setup() runs its onCreate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        AppComponent.get().tokenStore().save(new Gson().fromJson("{\"id\":7,\"premium\":1,\"accessToken\":\"t\"}", User.class));
        // MediaFactory.create takes 26 positional slots; only three are filled, slot 5 with the
        // sample video on the test server, and the rest stay null.
        Object[] slots = new Object[26];
        slots[0] = "1";
        slots[3] = "0";
        slots[5] = "http://127.0.0.1:8089/media/sample.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", MediaFactory.create(slots)).putExtra("movie", new Media());
        player = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup().get();
        // Extracted subtitle files are looked for in this directory.
        dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    /** The first row of the player's subtitle list, as the subtitles button fills it (LiveDataObservers 1). */
    private SubtitleLoader.Listener row() throws InterruptedException {
        player.binding.subtitlesButton.performClick();
        RecyclerView list = player.binding.subtitlesList;
        await(() -> list.getAdapter() != null);
        // Laying the list out at 800 by 800 creates its holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 800, 800);
        return (SubtitleLoader.Listener) list.findViewHolderForAdapterPosition(0);
    }

    // tag 28 rules: vtt and ass go to their own files, another format only shows the message
    @Test
    public void extractsByFormatAndRefusesOthers() throws Exception {
        SubtitleLoader.Listener holder = row();
        for (String format : new String[]{"vtt", "ass"}) {
            // The download runs asynchronously, so the file's appearance is awaited; format "vtt"
            // gives "1.vtt".
            new ZipDownloadTask(dir + "/subs.zip", new TaggedCallback(holder, format)).execute(ZIP);
            await(() -> new File(dir, "1." + format).isFile());
        }
        // Neither accepted format writes an srt file.
        assertFalse(new File(dir, "1.srt").exists());
        new ZipDownloadTask(dir + "/subs.zip", new TaggedCallback(holder, "txt")).execute(ZIP);
        // No toast was shown before this point, so the first one is the refusal.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(player.getString(R.string.cannot_load_subs), ShadowToast.getTextOfLatestToast());
    }
}

package app.subtitles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.db.TaskRunnable;
import app.media.TaggedCallback;
import backend.BackendServer;
import backend.CoreTestRule;
import callbacks.SubtitleDownloadCallback;
import callbacks.SubtitleRefreshTask;
import license.LicenseKeys;
import media.MediaFactory;
import player.PlayerController;
import subtitles.Subtitle;
import subtitles.SubtitleLoader;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {
    private static final String ZIP = "http://127.0.0.1:8089/api/subtitles/zip/1";

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private EasyPlexMainPlayer player;
    private File dir;

    @Before
    public void setUp() {
        AppComponent.get().settingsManager().refresh().blockingAwait();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        AppComponent.get().tokenStore().save(new Gson().fromJson("{\"id\":7,\"premium\":1,\"accessToken\":\"t\"}", User.class));
        Object[] slots = new Object[26];
        slots[0] = "7";
        slots[3] = "0";
        slots[5] = "http://127.0.0.1:8089/media/sample.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", MediaFactory.create(slots)).putExtra("movie", new Media());
        player = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup().get();
        dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    private List<Subtitle> subtitles() {
        return Arrays.asList(new Gson().fromJson(BackendServer.store().getAsJsonArray("subtitles").get(1), Subtitle.class));
    }

    /** The first row of the player's subtitle list, filled as the details observers (LiveDataObservers 1-3) fill it. */
    private SubtitleLoader.Listener row() {
        RecyclerView list = player.findViewById(R.id.subtitlesList);
        list.setLayoutManager(new LinearLayoutManager(player));
        list.setAdapter(new SubtitleLoader(subtitles(), player));
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        return (SubtitleLoader.Listener) list.findViewHolderForAdapterPosition(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** DialogActionListener kind 3 on a zipped row: download, tag 28 extraction, reload after 4 s. */
    private void pick(SubtitleLoader.Listener holder, String format) {
        new ZipDownloadTask(dir + "/subs.zip", new TaggedCallback(holder, format)).execute(ZIP);
        player.setSubtitlesVisible(true);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(holder, format, "Thai"), 4000);
    }

    // J-A-22 / J-G-3 / J-F-29
    @Test
    public void zippedRowPlaysTheExtractedSubtitle() throws Exception {
        SubtitleLoader.Listener holder = row();
        assertEquals("Thai", ((TextView) holder.itemView).getText().toString());
        pick(holder, "srt");
        await(() -> new File(dir, "1.srt").isFile());
        assertTrue(new String(Files.readAllBytes(new File(dir, "1.srt").toPath())).contains("00:00:01,000 --> 00:00:03,000"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        PlayerController pc = (PlayerController) player.getPlayerController();
        assertEquals("file://" + dir + "/1.srt", holder.outer.subtitlePath);
        assertEquals(new File(dir, "1.srt").getPath(), player.mediaModel.get(8));
        assertEquals("Thai", pc.currentSubtitle.b);
        assertTrue(pc.hasSubtitles.b);
    }

    // tag 28 rules: vtt and ass go to their own files, another format only shows the message
    @Test
    public void extractsByFormatAndRefusesOthers() throws Exception {
        SubtitleLoader.Listener holder = row();
        for (String format : new String[]{"vtt", "ass"}) {
            new ZipDownloadTask(dir + "/subs.zip", new TaggedCallback(holder, format)).execute(ZIP);
            await(() -> new File(dir, "1." + format).isFile());
            assertTrue(new File(dir, "1." + format).isFile());
        }
        assertFalse(new File(dir, "1.srt").exists());
        new ZipDownloadTask(dir + "/subs.zip", new TaggedCallback(holder, "txt")).execute(ZIP);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(player.getString(R.string.cannot_load_subs), ShadowToast.getTextOfLatestToast());
    }

    // J-C-30: the chooser's pick (MediaClickListener3 kind 2) plays the first subtitle of the archive
    @Test
    public void chooserPickReloadsWithTheSubtitle() throws Exception {
        List<Subtitle> list = subtitles();
        new ZipDownloadTask(dir + "/subs.zip", new SubtitleDownloadCallback(player, list, 0, 0)).execute(ZIP);
        new Handler(Looper.getMainLooper()).postDelayed(new SubtitleRefreshTask(player, list, 0, 0), 5000L);
        await(() -> new File(dir, "1.srt").isFile() || new File(dir, "1.vtt").isFile() || new File(dir, "1.ass").isFile());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        PlayerController pc = (PlayerController) player.getPlayerController();
        assertEquals(new File(dir, "1.srt").getPath(), player.mediaModel.get(8));
        assertEquals("Thai", pc.subtitlesLabel.b);
        assertTrue(pc.hasSubtitles.b);
    }
}

/*
 * Shows a live channel's poster, title, overview and genre, and offers its stream sources, casting
 * and a report form. The play button lists the sources by server, and the pick goes to
 * MediaClickListener3 with the media. The public play methods send a chosen URL to an embed page,
 * the cast queue, a player sheet or the stream opener. Cast state is followed only between
 * onResume and onPause through CastSender, and castSession is refreshed on each resume.
 */
package com.thaidramapro.ui.streaming;

import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.dispatch.DispatchAction;
import android.view.Menu;
import com.google.android.gms.cast.framework.CastStateListener;
import app.elretec.TaskRunnable;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.report.Report;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import ads.AdsPreloader;
import ads.DismissClickListener;
import ads.ScreenUpdateObserver;
import app.injection.AppComponent;
import app.listeners.MediaClickListener3;
import consumers.ErrorHandler;
import dialog.StreamSheet;
import consumers.ValueSetter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import servers.EpisodeInfo;
import utils.MediaUtils;

/**
 * A live channel's details (the Media comes fetched in extra "movie"), with a report dialog.
 */
public class StreamingetailsActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public IntroductoryOverlay introductoryOverlay;
    /**
     * Set in onCreateOptionsMenu, so it is null until the menu is built; showIntroductoryOverlay
     * points the overlay at it.
     */
    public MenuItem mediaRouteMenuItem;
    public Media media;
    public AdsPreloader settings;
    public MediaRepository mediaRepository;
    /**
     * Read once in onCreate and replaced on every onResume by what CastSender.listen returns.
     * castMedia reads it to choose between the cast queue and local playback.
     */
    public CastSession castSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming_details);
        // The extra must be present: every later line dereferences media, so a missing extra fails
        // at the first getPoster call.
        media = (Media) getIntent().getSerializableExtra("movie");
        settings = AppComponent.get().settingsManager();
        mediaRepository = AppComponent.get().mediaRepository();
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        MediaUtils.loadImage(this, (ImageView) findViewById(R.id.imagePoster), media.getPoster());
        ((TextView) findViewById(R.id.textTitle)).setText(media.getTitle());
        ((TextView) findViewById(R.id.textOverview)).setText(media.getOverview());
        // The genre shown is the last one in the list; for example, [Drama, Romance] shows
        // Romance. A null or empty list leaves the view as the layout set it.
        if (media.getGenres() != null && !media.getGenres().isEmpty()) {
            ((TextView) findViewById(R.id.textGenre)).setText(media.getGenres().get(media.getGenres().size() - 1).getName());
        }
        findViewById(R.id.buttonReport).setOnClickListener(v -> showReportDialog());
        findViewById(R.id.buttonPlay).setOnClickListener(v -> showSources());
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when onResume first
     * registers it.
     */
    private final CastStateListener castStateListener = new streaming.OverlayDismissListener(this, 1);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the route item that CastSender adds to the menu, so the introductory overlay can
        // be anchored on it.
        mediaRouteMenuItem = CastSender.menu(this, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and unregistered in onPause with the same object, so it
        // only hears cast changes while the screen is in front.
        castSession = CastSender.listen(this, castStateListener, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CastSender.listen(this, castStateListener, false);
    }

    public void showIntroductoryOverlay() {
        CastSender.overlay(introductoryOverlay, mediaRouteMenuItem, new TaskRunnable(this));
    }

    /** The stream's sources by server name (MediaClickListener3 kind 5). */
    private void showSources() {
        // A null source list gives an empty array, so the dialog opens with no items instead of
        // failing. Item i always names source i.
        String[] servers = new String[media.getSources() == null ? 0 : media.getSources().size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = media.getSources().get(i).getServer();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).setItems(servers, new MediaClickListener3(this, media)).show();
    }

    public void playEmbed(String link) {
        startActivity(new Intent(this, EmbedActivity.class).putExtra("link", link));
    }

    // A connected session gets the cast queue menu; without one the stream plays in the app.
    public void castMedia(Media media, String url) {
        RemoteMediaClient client = CastSender.client(castSession);
        if (client != null) {
            // The cast info is built as a non-episode (false) with no subtitle, and carries the
            // title, poster and URL. The popup is anchored on the content root.
            CastSender.popup(this, findViewById(android.R.id.content), new DispatchAction(this, CastSender.info(false, media.getTitle(), null, media.getPoster(), url), client));
            return;
        }
        MediaUtils.playMedia(this, media, url);
    }

    /** The player sheet: VLC, MX Player, a web video app or the app's player. */
    public void showDialog(Media media, String url, EpisodeInfo source) {
        StreamSheet.open(this, media, url, settings, source);
    }

    /**
     * Plays exactly as playStream does, with the same four arguments.
     */
    public void playDefault(Media media, String url, EpisodeInfo source, EpisodeInfo server) {
        playStream(media, url, source, server);
    }

    public void playStream(Media media, String url, EpisodeInfo source, EpisodeInfo server) {
        // Only url, media, the settings store and source go on to openStreamLink.
        MediaUtils.openStreamLink(this, url, media, settings, source);
    }

    /** As the anime screen's report dialog: untitled, not cancelable, on a transparent window. */
    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        // The dialog is not cancelable, so back presses and taps outside leave it open; from here
        // only the close button dismisses it.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText message = dialog.findViewById(R.id.et_post);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        MediaUtils.loadImage(this, (ImageView) dialog.findViewById(R.id.image_movie_poster), media.getPoster());
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> {
            // Each tap makes a fresh LiveData observed by this activity, so ScreenUpdateObserver
            // gets the result only while the activity is at least started. Repeated taps send
            // repeated reports.
            MutableLiveData<Report> reported = new MutableLiveData<>();
            reported.observe(this, new ScreenUpdateObserver(this, dialog));
            // The report carries the title and the text typed at tap time. It runs on the io
            // scheduler and delivers on the main thread. Success goes to ValueSetter with the
            // LiveData and errors go to ErrorHandler; completion and subscription are ignored.
            mediaRepository.apiService.report(new Report(media.getTitle(), message.getText().toString()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LambdaObserver<>(new ValueSetter(reported, 0), new ErrorHandler(this, 0),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        });
        dialog.show();
    }
}

/*
 * Bundles one deferred action into a Runnable: each constructor fixes a type code and stores three
 * objects, and run() switches on that code, casts the objects back and performs the matching work.
 * Most cases only forward the three values to a static helper or a listener method. The larger
 * cases decide whether a new download replaces a duplicate, rebuild the player's media around a
 * freshly loaded subtitle, add a user comment to a saved crash report before scheduling it, send
 * pending reports and stop the service, and deliver an HTTP result to a callback. All state lives
 * in the four final fields.
 */
package app.db;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import http.CallWrapper;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.network.execution.NetworkTask;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.interstitial.AdEvent;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialEventsCache;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.thaidramapro.R;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadHolder;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.yandex.mobile.ads.impl.up_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.acra.ReportField;
import org.acra.data.StringFormat;
import org.acra.sender.LegacySenderService;
import org.json.JSONException;

import org.acra.config.CoreConfiguration;
import crash.CrashReportSender;
import downloads.DownloadManagerHolder;
import kotlin.io.FilesKt;
import json.JsonSettings;
import org.acra.ACRA;
import media.MediaFactory;
import player.PlayerController;
import org.acra.data.CrashReportData;
import org.acra.scheduler.SchedulerStarter;
import settings.SettingsRepository;
import subtitles.SubtitleLoader;
import utils.MediaUtils;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run(); target, arg and extra mean something different for each code and
     * are cast back there, so they must match what that case expects.
     */
    public final int type;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Type 13: arg carries the subtitle format and extra the subtitle name, as run() reads them.
     */
    public TaskRunnable(SubtitleLoader.Listener listener, String what, String arg) {
        this.type = 13;
        this.target = listener;
        this.arg = what;
        this.extra = arg;
    }

    /**
     * Type 14 keeps the three values only to pass them, in the same order, to a static helper on
     * the owner's class.
     */
    public TaskRunnable(up_2.a_2 owner, up_2 arg, up_2.c_2 extra) {
        this.type = 14;
        this.target = owner;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Type 1 stores the dispatcher itself rather than its window index and period id, so run()
     * reads those two fields when it executes, not when the task is built.
     */
    public TaskRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
        this.type = 1;
        this.target = dispatcher;
        this.arg = listener;
        this.extra = mediaLoadData;
    }

    /**
     * Types 5 and 8 both take the cache and a String; Java picks between them by the third
     * argument's static type, so a bare null there would not compile without a cast.
     */
    public TaskRunnable(InterstitialEventsCache cache, String what, AdEvent arg) {
        this.type = 5;
        this.target = cache;
        this.arg = what;
        this.extra = arg;
    }

    /**
     * Types 6 and 7 likewise differ only in the presenter type of their third argument.
     */
    public TaskRunnable(InterstitialEventsCache cache, EventListener listener, InterstitialAdPresenter interstitialAdPresenter) {
        this.type = 6;
        this.target = cache;
        this.arg = listener;
        this.extra = interstitialAdPresenter;
    }

    public TaskRunnable(InterstitialEventsCache cache, EventListener eventListener, InterstitialCsmAdPresenter interstitialCsmAdPresenter) {
        this.type = 7;
        this.target = cache;
        this.arg = eventListener;
        this.extra = interstitialCsmAdPresenter;
    }

    public TaskRunnable(InterstitialEventsCache cache, String adSpaceId, InterstitialRequestError interstitialRequestError) {
        this.type = 8;
        this.target = cache;
        this.arg = adSpaceId;
        this.extra = interstitialRequestError;
    }

    public TaskRunnable(MraidPresenterImpl presenter, View what, Context context) {
        this.type = 9;
        this.target = presenter;
        this.arg = what;
        this.extra = context;
    }

    public TaskRunnable(VastBeaconTracker tracker, VastBeaconEvent beaconEvent, PlayerState playerState) {
        this.type = 10;
        this.target = tracker;
        this.arg = beaconEvent;
        this.extra = playerState;
    }

    public TaskRunnable(VastEventTracker tracker, Set eventsSet, PlayerState playerState) {
        this.type = 11;
        this.target = tracker;
        this.arg = eventsSet;
        this.extra = playerState;
    }

    /**
     * Type 12: the holder supplies both the settings that decide between replace and add and the
     * download manager whose database receives the info and list.
     */
    public TaskRunnable(AddDownloadHolder holder, DownloadInfo info, ArrayList list) {
        this.type = 12;
        this.target = holder;
        this.arg = info;
        this.extra = list;
    }

    /**
     * Types 17 and 18 share wrapper and callback; a Throwable as third argument builds the failure
     * task, and a Response builds the success task that run() handles in its default branch.
     */
    public TaskRunnable(CallWrapper wrapper, Callback callback, Throwable throwable) {
        this.type = 17;
        this.target = wrapper;
        this.arg = callback;
        this.extra = throwable;
    }

    public TaskRunnable(CallWrapper wrapper, Callback callback, Response response) {
        this.type = 18;
        this.target = wrapper;
        this.arg = callback;
        this.extra = response;
    }

    /**
     * Types 2 to 4 hold suppliers, a consumer and synchronisation objects that run() hands, in the
     * same order, to static helpers.
     */
    public TaskRunnable(Supplier supplier, NetworkTask networkTask, Consumer consumer) {
        this.type = 2;
        this.target = supplier;
        this.arg = networkTask;
        this.extra = consumer;
    }

    public TaskRunnable(java.util.concurrent.atomic.AtomicReference reference, Supplier supplier, java.util.concurrent.atomic.AtomicBoolean atomicBoolean) {
        this.type = 3;
        this.target = reference;
        this.arg = supplier;
        this.extra = atomicBoolean;
    }

    public TaskRunnable(java.util.concurrent.atomic.AtomicReference reference, NullableSupplier supplier, java.util.concurrent.CountDownLatch countDownLatch) {
        this.type = 4;
        this.target = reference;
        this.arg = supplier;
        this.extra = countDownLatch;
    }

    /**
     * Type 16: the intent's extras are what the sending step receives in run().
     */
    public TaskRunnable(LegacySenderService service, CoreConfiguration config, Intent intent) {
        this.type = 16;
        this.target = service;
        this.arg = config;
        this.extra = intent;
    }

    /**
     * Type 15: the comment and email are written into the sender's stored report when the task
     * runs.
     */
    public TaskRunnable(CrashReportSender sender, String userComment, String userEmail) {
        this.type = 15;
        this.target = sender;
        this.arg = userComment;
        this.extra = userEmail;
    }

    @Override
    public void run() {
        // Any code without a case of its own, 18 among them, reaches the default branch, which
        // treats the three values as a wrapper, a callback and a response.
        switch (type) {
            case 0: {
                // Hands the SQL text and the bind argument list to onQuery, reached through the
                // query object.
                androidx.room.g_2 query = (androidx.room.g_2) target;
                String sql = (String) arg;
                List bindArgs = (List) extra;
                query.a.onQuery(sql, bindArgs);
                break;
            }

            // Reads windowIndex and mediaPeriodId from the dispatcher at run time and reports the
            // stored load data to the stored listener as a downstream format change.
            case 1: {
                ((MediaSourceEventListener) arg).onDownstreamFormatChanged(((MediaSourceEventListener.EventDispatcher) target).windowIndex, ((MediaSourceEventListener.EventDispatcher) target).mediaPeriodId,
                        (com.google.android.exoplayer2.source.MediaLoadData) extra);
                break;
            }

            // Cases 2 to 11 only cast the three values and pass them unchanged to a static helper,
            // so their behaviour lives entirely in those helpers.
            case 2: {
                NetworkTask.b((Supplier) target, (NetworkTask) arg, (Consumer) extra);
                break;
            }

            case 3: {
                Threads.a((AtomicReference) target, (Supplier) arg, (AtomicBoolean) extra);
                break;
            }

            case 4: {
                Threads.d((AtomicReference) target, (NullableSupplier) arg, (CountDownLatch) extra);
                break;
            }

            case 5: {
                InterstitialEventsCache.b((InterstitialEventsCache) target, (String) arg, (AdEvent) extra);
                break;
            }

            case 6: {
                InterstitialEventsCache.a((InterstitialEventsCache) target, (EventListener) arg, ( InterstitialAdPresenter) extra);
                break;
            }

            case 7: {
                InterstitialEventsCache.d((InterstitialEventsCache) target, (EventListener) arg, (InterstitialCsmAdPresenter) extra);
                break;
            }

            case 8: {
                InterstitialEventsCache.e((InterstitialEventsCache) target, (String) arg, (InterstitialRequestError) extra);
                break;
            }

            case 9: {
                MraidPresenterImpl.f((MraidPresenterImpl) target, (View) arg, (Context) extra);
                break;
            }

            case 10: {
                VastBeaconTracker.a((VastBeaconTracker) target, (VastBeaconEvent) arg, (PlayerState) extra);
                break;
            }

            case 11: {
                VastEventTracker.b((VastEventTracker) target, (Set) arg, (PlayerState) extra);
                break;
            }

            case 12: {
                AddDownloadHolder holder = (AddDownloadHolder) target;
                DownloadInfo info = (DownloadInfo) arg;
                ArrayList list = (ArrayList) extra;
                // The preference is read with a default of true, so when the key was never stored
                // the replace path runs.
                SettingsRepository settings = (SettingsRepository) holder.settings;
                // Either replace an existing download with the same target or add it as a new one
                if (settings.preferences.getBoolean(settings.context.getString(R.string.pref_key_replace_duplicate_downloads), true)) {
                    ((DownloadManagerHolder) holder.downloadManager).database.downloadDao().replaceDownload(info, list);
                } else {
                    ((DownloadManagerHolder) holder.downloadManager).database.downloadDao().addDownload(info, list);
                }
                break;
            }

            case 13: {
                SubtitleLoader.Listener listener = (SubtitleLoader.Listener) target;
                String subtitleFormat = (String) arg;
                String subtitleName = (String) extra;
                int mode = SubtitleLoader.Listener.MODE;
                // loader is the outer object of the listener; its context must be an
                // EasyPlexMainPlayer, since every later step casts it to one.
                SubtitleLoader loader = listener.this$0;
                // The downloaded subtitle file is named after its format
                if (subtitleFormat != null && !subtitleFormat.isEmpty() && subtitleFormat.equals("ass")) {
                    loader.subtitlePath = "file://" + loader.context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath()) + "/1.ass";
                } else if (subtitleFormat != null && !subtitleFormat.isEmpty() && subtitleFormat.equals("vtt")) {
                    loader.subtitlePath = "file://" + loader.context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath()) + "/1.vtt";
                } else {
                    loader.subtitlePath = "file://" + loader.context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath()) + "/1.srt";
                }
                // Media type "0" (a movie) takes this branch, whatever the format. Every other
                // type goes to the episode branch below.
                if (((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaType().equals("0")) {
                    // Each value is fetched anew from the player controller and gathered in the
                    // order MediaFactory.create expects.
                    String mediaId = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaId();
                    String mediaType = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaType();
                    String mediaTitle = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getNextLabel();
                    String premium = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getPremiumStatus());
                    String genre = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaGenre();
                    String rating = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaRating());
                    String subtitleFile = String.valueOf(MediaUtils.getPath(loader.context, Uri.parse(loader.subtitlePath)));
                    Integer streamType = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getStreamType();
                    // The movie media passes subtitleName where the episode branch passes the
                    // episode name, and leaves the eight episode and season slots and the
                    // episode-count slot null. Like the episode branch, it passes 0 and the
                    // subtitle format after the stream type.
                    loader.media = MediaFactory.create(mediaId, subtitleName, mediaTitle, mediaType, genre, rating, premium, subtitleFile,
                            null, null, null, null, null, null, null, null,
                            streamType, 0, subtitleFormat,
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getBackdrop(),
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getPoster(),
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).drmUuid.b,
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).drmLicenseUrl.b,
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getExternalLink(), null,
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).userAgent.b);
                    ((EasyPlexMainPlayer) loader.context).playMedia(loader.media);
                    ((EasyPlexMainPlayer) loader.player).setSubtitlesVisible(true);
                    // After the new media is playing and subtitles are shown, the controller's
                    // current subtitle is brought in line with the name just loaded.
                    androidx.databinding.ObservableField currentSubtitle = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).currentSubtitle;
                    // != compares references, so a different String with the same text is still
                    // written; only when b already holds this very object are the write and the
                    // g() call skipped.
                    if (subtitleName != currentSubtitle.b) {
                        currentSubtitle.b = subtitleName;
                        currentSubtitle.g();
                    }
                } else {
                    // Reads the same values as the movie branch, plus episode, season and
                    // episode-count values.
                    String mediaId = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaId();
                    String episodeName = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getEpisodeName();
                    String mediaType = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaType();
                    String mediaTitle = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getNextLabel();
                    String premium = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getPremiumStatus());
                    String genre = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaGenre();
                    String rating = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getMediaRating());
                    String subtitleFile = String.valueOf(MediaUtils.getPath(loader.context, Uri.parse(loader.subtitlePath)));
                    // parseInt throws NumberFormatException when the episode number is null or not
                    // a decimal integer, such as "3a", which ends the task before any media is
                    // built.
                    Integer episodeNumber = Integer.parseInt(((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getEpisodeNumber());
                    String seasonId = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getSeasonId();
                    String episodeId = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getEpisodeId();
                    String seasonName = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getSeasonName();
                    // currentEpisodeId repeats getEpisodeId(), and currentSeasonId below repeats
                    // getSeasonId(), so each pair passed to create holds equal values.
                    String currentEpisodeId = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getEpisodeId();
                    Integer episodeIndex = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).episodeIndex.b;
                    String currentSeasonId = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getSeasonId();
                    Integer streamType = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getStreamType();
                    // Unlike the movie branch, episodeName fills the second slot and the
                    // controller's episode count fills the slot just before the user agent.
                    loader.media = MediaFactory.create(mediaId, episodeName, mediaTitle, mediaType, genre, rating, premium, subtitleFile,
                            episodeNumber, null, seasonId, episodeId, seasonName, currentEpisodeId, episodeIndex, currentSeasonId,
                            streamType, 0, subtitleFormat,
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getBackdrop(),
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getPoster(),
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).drmUuid.b,
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).drmLicenseUrl.b,
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getExternalLink(),
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).getEpisodeCount(),
                            ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).userAgent.b);
                    ((EasyPlexMainPlayer) loader.context).playMedia(loader.media);
                    ((EasyPlexMainPlayer) loader.player).setSubtitlesVisible(true);
                    androidx.databinding.ObservableField currentSubtitle = ((PlayerController) ((EasyPlexMainPlayer) loader.context).getPlayerController()).currentSubtitle;
                    // Same reference check as in the movie branch.
                    if (subtitleName != currentSubtitle.b) {
                        currentSubtitle.b = subtitleName;
                        currentSubtitle.g();
                    }
                }
                break;
            }

            case 14: {
                up_2.a_2.c((up_2.a_2) target, (up_2) arg, (up_2.c_2) extra);
                break;
            }

            case 15: {
                CrashReportSender sender = (CrashReportSender) target;
                String userComment = (String) arg;
                String userEmail = (String) extra;
                try {
                    // getValue() yields the report held by the sender; the comment and email are
                    // added to it before it is serialised.
                    CrashReportData report = sender.reportData.getValue();
                    // A null comment or email is stored as an empty string.
                    report.put(ReportField.USER_COMMENT, userComment == null ? "" : userComment);
                    report.put(ReportField.USER_EMAIL, userEmail != null ? userEmail : "");
                    File file = sender.reportFile;
                    String json;
                    try {
                        // The whole report is formatted as JSON text, in the order given by
                        // JsonSettings.FIELD_ORDER, before the file is touched, so a formatting
                        // failure leaves the file as it was.
                        json = StringFormat.JSON.toFormattedString(report, JsonSettings.FIELD_ORDER, "", "", false);
                    } catch (Exception e) {
                        // Any other failure while formatting is reported as a JSONException
                        throw e instanceof JSONException ? (JSONException) e : new JSONException(e.getMessage());
                    }
                    // writeText replaces the file's whole contents with the UTF-8 JSON.
                    FilesKt.writeText(file, json, java.nio.charset.StandardCharsets.UTF_8);
                } catch (Exception e) {
                    // IO and JSON failures only log a warning, and the report is still scheduled
                    // below without the comment; any other exception is rethrown, and the
                    // scheduling step never runs.
                    if (!(e instanceof IOException) && !(e instanceof JSONException)) {
                        throw (RuntimeException) e;
                    }
                    ACRA.log.w("a", "User comment not added: ", e);
                }
                Context context = sender.context;
                CoreConfiguration config = sender.config;
                // Runs after both the success path and the logged-failure path, so the report file
                // is scheduled whether or not the comment was saved.
                new SchedulerStarter(context, config).scheduleReports(sender.reportFile, false);
                break;
            }

            case 16: {
                Service service = (LegacySenderService) target;
                CoreConfiguration config = (CoreConfiguration) arg;
                Intent intent = (Intent) extra;
                if (intent.getExtras() == null) {
                    new Bundle();
                }
                try {
                    // The intent's extras are wrapped and handed to a sending conductor built from
                    // this service and configuration.
                    new org.acra.sender.SendingConductor(service, config).sendReports(false, org.acra.util.BundleWrapper.wrap(intent.getExtras()));
                    // stopSelf is called on success and after a logged failure alike, so the
                    // service ends once this task finishes either way; return leaves run() just as
                    // break would.
                    service.stopSelf();
                    return;
                } catch (Exception e) {
                    ACRA.log.e("a", "", e);
                    service.stopSelf();
                    return;
                }
            }

            case 17: {
                CallWrapper wrapper = (CallWrapper) target;
                Callback callback = (Callback) arg;
                Throwable throwable = (Throwable) extra;
                // The failure task passes wrapper.this$0 as the call, together with the stored
                // Throwable.
                callback.onFailure(wrapper.this$0, throwable);
                break;
            }

            default: {
                CallWrapper wrapper = (CallWrapper) target;
                Callback callback = (Callback) arg;
                Response response = (Response) extra;
                // Cancellation is checked when the task runs, not when the response arrived, so a
                // call cancelled in between reaches onFailure with an IOException whose message is
                // "Canceled", and the response is dropped.
                if (wrapper.this$0.delegate.isCanceled()) {
                    callback.onFailure(wrapper.this$0, new IOException("Canceled"));
                } else {
                    callback.onResponse(wrapper.this$0, response);
                }
                break;
            }
        }

    }
}

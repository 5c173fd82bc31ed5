/*
 * Resolves one host link into playable VideoSource lists. resolve picks a loader from substrings
 * of the lower-cased link, falling back to a hosts API when an API key is set and to the plain
 * SourceLoader otherwise. Results and failures go to callback, or to listener when callback is
 * null. For convert links, the quality pairs are shown in a dialog, and the picked pair is sent on
 * through ConvertTask.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Locale;

import app.media.TaggedCallback;
import app.resolver.ApiResponseCallback;
import app.resolver.ConvertTask;
import app.resolver.DownloadUrlCallback;
import app.resolver.EvalSourceCallback;
import app.resolver.FileRegexCallback;
import app.resolver.HostsApi;
import app.resolver.HtmlSourceLoader;
import app.resolver.IplhdSourceLoader;
import app.resolver.NoOpClickListener;
import app.resolver.QualityClickListener;
import app.resolver.SourceLoader;
import callbacks.StringResponseListener;
import errors.RequestError;
import network.NetworkRequest;
import video.VideoSource;

/** Resolves a host link into playable sources and hands them to the callback (or listener). */
public class DownloadDialog {
    /**
     * The receiver of a resolve: onSourcesLoaded gets the found sources, and onError is called on
     * any failure.
     */
    public interface CastSourceHolder {
        void onSourcesLoaded(ArrayList<VideoSource> sources, boolean pick);

        void onError();
    }

    /**
     * Static fields shared by every instance; resolve reads apiKey and serverUrl at call time.
     */
    public static String referer, userAgent, downloadPath, apiKey, serverUrl;
    /**
     * callback takes priority; listener is used only when callback is null.
     */
    public CastSourceHolder callback, listener;
    private final Context context;

    public DownloadDialog(Context context) {
        this.context = context;
    }

    public void start(String link) {
        resolve(link);
    }

    public void resolve(String link) {
        // Chosen when resolve is called, so setting callback afterwards does not affect a request
        // already in flight.
        CastSourceHolder h = callback != null ? callback : listener;
        // Lower-cased with Locale.ROOT so the substring tests ignore case the same way on every
        // device locale.
        String l = link.toLowerCase(Locale.ROOT);
        // The first matching test wins. For example, a link containing both "/dl/" and "/file/"
        // goes to DownloadUrlCallback and never reaches FileRegexCallback.
        if (l.contains("dooosub") || l.contains("vupload")) {
            SourceLoader.load(link, h);
        } else if (l.contains("iplhd")) {
            IplhdSourceLoader.load(link, h);
        } else if (l.contains("/yt/")) {
            get(link, h, new Reply(h) {
                @Override
                public void onSuccess(String body) {
                    // The page body is a JSON array of pairs that convert turns into a choice
                    // dialog.
                    convert(body, h);
                }
            });
        } else if (l.contains("/qualities")) {
            get(link, h, new Reply(h) {
                @Override
                public void onSuccess(String body) {
                    // A new empty list is started for each reply to collect the parsed qualities.
                    new TaggedCallback(new ArrayList(), h).parseQualities(body);
                }
            });
        } else if (l.contains("/html/")) {
            HtmlSourceLoader.load(link, h);
        } else if (l.contains("/eval/")) {
            get(link, h, new EvalSourceCallback(h));
        } else if (l.contains("/dl/")) {
            get(link, h, new DownloadUrlCallback(h));
        } else if (l.contains("/file/")) {
            get(link, h, new FileRegexCallback(h));
        } else if (apiKey != null && !apiKey.isEmpty()) {
            // Reached only when no substring matched and a non-empty key is set.
            HostsApi.create(serverUrl).resolve(link, apiKey).enqueue(new ApiResponseCallback(h));
        } else {
            // With no key, any unmatched link falls back to the same loader as the first case.
            SourceLoader.load(link, h);
        }
    }

    private static void get(String link, CastSourceHolder h, StringResponseListener reply) {
        // Each GET is a new NetworkRequest; the reply receives either the body or a RequestError.
        new NetworkRequest<>(new NetworkRequest.Get<>(link)).execute(reply);
    }

    /** The convert page lists [quality label, key] pairs; a picked one goes to the convert step. */
    private void convert(String body, CastSourceHolder h) {
        // Parallel arrays: labels[i] is the text shown for row i, and values[i] is the key sent
        // when that row is picked.
        CharSequence[] labels, values;
        try {
            JSONArray pairs = new JSONArray(body);
            labels = new CharSequence[pairs.length()];
            values = new CharSequence[pairs.length()];
            // Each element must be an array holding at least two strings. For example,
            // [["720p","a"],["360p","b"]] gives labels {720p, 360p} and values {a, b}. Any
            // malformed element makes the whole reply report onError, and no dialog is shown.
            for (int i = 0; i < pairs.length(); i++) {
                labels[i] = pairs.getJSONArray(i).getString(0);
                values[i] = pairs.getJSONArray(i).getString(1);
            }
        } catch (JSONException e) {
            h.onError();
            return;
        }
        // This list is shared by the task and the click listener, so sources from the convert step
        // are added to the same list that gets reported.
        ArrayList<VideoSource> items = new ArrayList<>();
        ConvertTask task = new ConvertTask(context, items, h);
        // Cancelling the dialog calls neither onSourcesLoaded nor onError on h.
        new AlertDialog.Builder(context, com.thaidramapro.R.style.MyAlertDialogTheme)
                .setTitle(com.thaidramapro.R.string.select_qualities)
                .setItems(labels, new QualityClickListener(task, context, labels, values, items, h))
                .setNegativeButton(android.R.string.cancel, NoOpClickListener.instance)
                .show();
    }

    /**
     * Shares the failure path for the GET-based cases: any request error becomes onError on the
     * same receiver, and each case supplies only onSuccess.
     */
    private abstract static class Reply implements StringResponseListener {
        private final CastSourceHolder h;

        Reply(CastSourceHolder h) {
            this.h = h;
        }

        @Override
        public void onFailure(RequestError error) {
            h.onError();
        }
    }
}

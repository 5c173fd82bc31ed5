/*
 * Turns a fetched page into playable sources, choosing a method by the page address. A dooosub
 * address leads to a second request for a JSON list of sources. A vupload address yields one
 * Normal source at once. Any other page has its packed eval script unpacked and searched for an
 * m3u8 file link. A failed request calls onError in each branch.
 */
package app.resolver;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.media.DelayedCallbackTask;
import callbacks.StringResponseListener;
import dialog.DownloadDialog.CastSourceHolder;
import errors.RequestError;
import video.VideoSource;
import network.NetworkRequest;
import app.network.Unpacker;
import utils.StringFormat2;
import utils.TransitionUtils;

public class SourceScrapeCallback implements StringResponseListener {
    public final String url;
    public final CastSourceHolder listener;
    public SourceScrapeCallback(String url, CastSourceHolder listener) {
        this.url = url;
        this.listener = listener;
    }
    @Override
    public void onFailure(RequestError error) {
        listener.onError();
    }

    @Override
    public void onSuccess(String html) {
        if(url.contains("dooosub")){
            Matcher urlMatcher = Pattern.compile("url:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE).matcher(html);
            String urlValue = urlMatcher.find() ? urlMatcher.group(1) : null;
            String codeUrl = StringFormat2.concat("https:", urlValue);
            NetworkRequest.Get request = new NetworkRequest.Get<>(codeUrl);
            new NetworkRequest<>(request).execute(new StringResponseListener() {
                @Override
                public void onFailure(RequestError error) {
                    listener.onError();
                }

                @Override
                public void onSuccess(String response) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    String resolvedUrl = null;

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // When the reply has no sources key, the loop is skipped and the delayed
                        // task still runs, with resolvedUrl null.
                        if(jsonObject.has("sources")){
                            JSONArray array = jsonObject.getJSONArray("sources");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject sourceObj = array.getJSONObject(i);
                                // getString throws JSONException when "file" or "label" is
                                // missing, and the load then reports an error.
                                TransitionUtils.addSource(sourceObj.getString("file"), sourceObj.getString("label"), sources);
                                // the last file URL of this load is handed to the delayed callback
                                resolvedUrl = "https:" + sourceObj.getString("file");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onError();
                        return;
                    }

                    // Posted on the main looper, so the listener is reached on the UI thread 1500
                    // ms later.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Only the listener and the last file address reach DelayedCallbackTask; the
                    // sources list built above is not passed on.
                    handler.postDelayed(new DelayedCallbackTask(listener, resolvedUrl), 1500);
                }
            });

            return;
        }else if (url.contains("vupload")){
            ArrayList<VideoSource> sources = new ArrayList<>();
            VideoSource source = new VideoSource();
            source.quality = "Normal";
            source.url = null;
            sources.add(source);
            if (sources.isEmpty()) {
                listener.onError();
            } else {
                listener.onSourcesLoaded(sources, false);
            }
            return;
        }

        // As in EvalSourceCallback, group 0 runs from eval to the end of its line, and null goes
        // to Unpacker when the page has no eval.
        Matcher evalMatcher = Pattern.compile("eval(.*)", Pattern.MULTILINE).matcher(html);
        String evalValue = evalMatcher.find() ? evalMatcher.group(0) : null;
        Unpacker unpacker = new Unpacker(evalValue);

        ArrayList<VideoSource> sources = null;

        if (unpacker.isUnpacked()) {
            String unpackedScript = unpacker.unpack();

            // The capture must end in m3u8 right before a closing double quote, and it may hold
            // backslash escapes. An empty capture is rejected below.
            Matcher m3u8Matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE).matcher(unpackedScript);
            String m3u8Url = m3u8Matcher.find() ? m3u8Matcher.group(1) : null;

            if (m3u8Url != null && !m3u8Url.isEmpty()) {
                sources = new ArrayList<>();
                TransitionUtils.addSource(m3u8Url, "Normal", sources);

                // If addSource added nothing, sources is reset to null, so the final check reports
                // an error.
                if (sources.isEmpty()) {
                    sources = null;
                }
            }
        }

        if (sources == null || sources.isEmpty()) {
            listener.onError();
        } else {
            listener.onSourcesLoaded(sources, false);
        }
    }
}

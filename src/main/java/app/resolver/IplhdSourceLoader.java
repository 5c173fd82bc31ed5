/*
 * Takes a media id from a link, asks the source API for it, and turns each entry of the JSON data
 * array into a source named by its label. With no id, onError is called at once and no request is
 * made. A missing data key, an empty array or any JSON error ends in onError, and a non-empty list
 * goes to onSourcesLoaded with true.
 */
package app.resolver;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.StringResponseListener;
import dialog.DownloadDialog.CastSourceHolder;
import errors.RequestError;
import video.VideoSource;
import network.NetworkRequest;
import utils.StringFormat2;
import utils.TransitionUtils;

public class IplhdSourceLoader {
    public static void load(String url, CastSourceHolder listener) {
        // Group 3 is greedy and takes everything after the first v or f that a / or = follows, so
        // the optional last group always matches empty. For …/v/abc123/ group 3 is abc123/, and
        // the replace leaves abc123.
        Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(url);
        String id = matcher.find() ? matcher.group(3).replaceAll("&|/","") : null;
        if(id != null){
            String requestUrl = StringFormat2.concat("https://iplhd.cyou/api/source/", id);
            NetworkRequest.Fetch request = new NetworkRequest.Fetch<>(requestUrl);
            new NetworkRequest<>(request).execute(new StringResponseListener() {
                @Override
                public void onFailure(RequestError error) {
                    listener.onError();
                }

                @Override
                public void onSuccess(String response) {
                    ArrayList<VideoSource> sources = null;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if(jsonObject.has("data")){
                            sources = new ArrayList<>();
                            JSONArray entries = jsonObject.getJSONArray("data");
                            for (int j = 0; j < entries.length(); j++) {
                                JSONObject sourceObj = entries.getJSONObject(j);
                                TransitionUtils.addSource(sourceObj.getString("file"), sourceObj.getString("label"), sources);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error, or an entry that lacks file or label, drops any sources
                        // already added, so the whole load fails.
                        e.printStackTrace();
                        sources = null;
                    }

                    if (sources == null || sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, true);
                    }
                }
            });
        }else{
            listener.onError();
        }
    }
}

/*
 * Turns a Retrofit reply carrying an ApiResponse into one playable source for a CastSourceHolder.
 * A transport failure, a missing body or a missing result goes to onError. Otherwise the result's
 * url becomes a single source labelled Normal, and it is passed to onSourcesLoaded with false as
 * the second argument.
 */
package app.resolver;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import dialog.DownloadDialog.CastSourceHolder;
import video.VideoSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiResponseCallback implements Callback<ApiResponse> {
    public final CastSourceHolder listener;

    public ApiResponseCallback(CastSourceHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(@NotNull Call<ApiResponse> call, @NotNull Throwable t) {
        listener.onError();
    }

    @Override
    public void onResponse(@NotNull Call<ApiResponse> call, @NotNull Response<ApiResponse> response) {
        // The source is built before the body check, so on the error path it is simply dropped.
        ArrayList<VideoSource> sources = new ArrayList<>();
        VideoSource source = new VideoSource();
        source.quality = "Normal";
        // A missing body or result is an error; a null url is passed on unchanged.
        if (response.body() == null || response.body().getResult() == null) {
            listener.onError();
            return;
        }
        source.url = response.body().getResult().getUrl();
        sources.add(source);

        // The list always has one entry here.
        if (sources.isEmpty()) {
            listener.onError();
        } else {
            listener.onSourcesLoaded(sources, false);
        }
    }
}

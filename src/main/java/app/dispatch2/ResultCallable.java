/*
 * Callable whose constructor overload fixes both the payload and the op code, so call() knows
 * which cast to apply to the stored data. Op 0 returns the Runnable held in an AtomicReference,
 * and ops 1 and 2 hand their payload to static methods. Op 3 fetches a URL and decodes the
 * response body into a Bitmap. Op 4 turns an API response body into a String.
 */
package app.dispatch2;

import android.graphics.BitmapFactory;

import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.net.Request;
import com.smaato.sdk.net.Response;
import com.smaato.sdk.res.ImageLoaderImpl;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallable implements Callable {

    public final int op;
    public final Object data;

    /**
     * Op numbers follow the constructor used, not the order of declaration; op 0 belongs to the
     * AtomicReference overload.
     */
    public ResultCallable(BannerViewLoader.d_2 loadData) {
        this.op = 1;
        this.data = loadData;
    }

    public ResultCallable(Throwable throwable) {
        this.op = 2;
        this.data = throwable;
    }

    public ResultCallable(ImageLoaderImpl.b_2 loadLambda) {
        this.op = 3;
        this.data = loadLambda;
    }

    public ResultCallable(ApiAdResponse response) {
        this.op = 4;
        this.data = response;
    }

    public ResultCallable(AtomicReference scheduledRunnable) {
        this.op = 0;
        this.data = scheduledRunnable;
    }

    @Override
    public Object call() throws IOException {
        switch (op) {
            case 0:
                // Reads the reference when call() runs, so it returns the value stored last, or
                // null if none was set.
                return (Runnable) ((AtomicReference) data).get();
            case 1:
            {
                BannerViewLoader.d_2 loadData = (BannerViewLoader.d_2) data;
                return BannerViewLoader.f(loadData);
            }
            case 2:
                return Flow.a((Throwable) data);
            case 3:
            {
                ImageLoaderImpl.b_2 loadLambda = (ImageLoaderImpl.b_2) data;
                final Request request = Request.get(loadLambda.a.toString());

                // The body is decoded while the response is open; try-with-resources then closes
                // it, even when decoding throws, and any IOException leaves call().
                try (final Response response = loadLambda.this$0.httpClient.newCall(request).execute()) {
                    // BitmapFactory.decodeStream returns null for data it cannot decode, so op 3
                    // can yield null.
                    return BitmapFactory.decodeStream(response.body().source());
                }
            }
            default:
            {
                ApiAdResponse apiAdResponse = (ApiAdResponse) data;
                // Decodes the raw body bytes with the charset the response itself reports.
                return new String(apiAdResponse.getBody(), apiAdResponse.getCharset());
            }
        }
    }
}

/*
 * Downloads the first URL with the shared OkHttp client on a new thread and writes the body to
 * dest, overwriting any existing file. After a successful copy, the file is posted to the listener
 * on the main thread. Any failure is only logged, and the listener is not called.
 */
package com.thaidramapro.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.archive.exception.ArchiveException;
import clients.DefaultClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/** Downloads one file to dest on a worker thread and hands it to the listener on the main thread. */
public class ZipDownloadTask {
    private final String dest;
    private final Listener listener;

    public interface Listener {
        void onFileDownloaded(File file) throws ArchiveException;
    }

    public ZipDownloadTask(String dest, Listener listener) {
        this.dest = dest;
        this.listener = listener;
    }

    /**
     * At least one URL is needed; only urls[0] is fetched and the rest are ignored.
     */
    public void execute(String... urls) {
        // The Handler is bound to the main looper, so the listener always runs on the UI thread no
        // matter which thread calls execute.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(dest);
            // try-with-resources closes the response, and with it the body stream, even when the
            // status check or copy throws.
            try (Response response = DefaultClient.instance.newCall(new Request.Builder().url(urls[0]).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is turned into an IOException so it takes the same
                    // log-and-return path as a network failure.
                    throw new IOException("HTTP " + response.code());
                }
                // Creates any missing parent folders; REPLACE_EXISTING then overwrites an earlier
                // file at dest.
                file.getParentFile().mkdirs();
                Files.copy(response.body().byteStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | IllegalArgumentException e) {
                Timber.e(e);
                // Returning here skips the post, so on failure the listener never hears anything.
                return;
            }
            main.post(() -> {
                try {
                    // An ArchiveException thrown by the listener is logged on the main thread and
                    // goes no further.
                    listener.onFileDownloaded(file);
                } catch (ArchiveException e) {
                    Timber.e(e);
                }
            });
        }).start();
    }
}

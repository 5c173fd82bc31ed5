// Compile shell: area H fills it.
package com.thaidramapro.util;

import java.io.File;

import app.archive.exception.ArchiveException;

public class ZipDownloadTask {
    public ZipDownloadTask(String path, Listener listener) {
    }

    public void execute(String... urls) {
    }

    public interface Listener {
        void onFileDownloaded(File file) throws ArchiveException;
    }
}

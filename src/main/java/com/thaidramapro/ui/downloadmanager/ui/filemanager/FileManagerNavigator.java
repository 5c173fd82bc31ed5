// Compile shell: area K fills it.
package com.thaidramapro.ui.downloadmanager.ui.filemanager;

import java.io.IOException;

public class FileManagerNavigator {
    public Location location;
    public Config settings;

    public void navigate(String path) {
    }

    public void open(String name) throws IOException {
    }

    public static class Location {
        public String path;
    }

    public static class Config {
        public int mode;
    }
}

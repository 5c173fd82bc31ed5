/*
 * Keeps the folder being browsed and its rows for the picker. navigate checks that the folder is
 * readable, records its path, rebuilds items and then fires onChange; open resolves a name against
 * the current path and passes only folders to navigate.
 */
package com.thaidramapro.ui.downloadmanager.ui.filemanager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import files.FileItem;

/** The current folder of the file picker and its rows: "..", then folders, then files, by name. */
public class FileManagerNavigator {
    public final Location location = new Location();
    public final Config settings = new Config();
    public final List<FileItem> items = new ArrayList<>();
    private final Runnable onChange;

    public FileManagerNavigator(int mode, Runnable onChange) {
        settings.mode = mode;
        this.onChange = onChange;
    }

    /**
     * Rows are rebuilt as ".." (type 0) when the folder has a parent, then sub-folders (type 0),
     * then files (type 1), each group in File's natural order. For /a holding b.txt and folder c
     * the list becomes .., c, b.txt.
     */
    public void navigate(String path) {
        File dir = new File(path);
        // Checked before anything changes, so a refused folder leaves path and items as they were.
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        location.path = dir.getPath();
        items.clear();
        if (dir.getParent() != null) {
            items.add(new FileItem("..", 0));
        }
        File[] files = dir.listFiles();
        Arrays.sort(files);
        // Two passes over one sorted array: pass 0 keeps directories and pass 1 keeps everything
        // else, which puts all folders before all files.
        for (int type = 0; type < 2; type++) {
            for (File file : files) {
                if (file.isDirectory() == (type == 0)) {
                    items.add(new FileItem(file.getName(), type));
                }
            }
        }
        onChange.run();
    }

    /**
     * name is resolved against location.path, so a navigate must have succeeded first. ".." from
     * /a/b gives the path /a/b/.., which is used as it stands.
     */
    public void open(String name) throws IOException {
        File dir = new File(location.path, name);
        if (!dir.isDirectory()) {
            throw new IOException(dir.getPath() + " is not a folder");
        }
        navigate(dir.getPath());
    }

    public static class Location {
        public String path;
    }

    public static class Config {
        public int mode;
    }
}

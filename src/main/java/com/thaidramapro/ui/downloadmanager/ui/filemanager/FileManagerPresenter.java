/*
 * Groups the picker's static ITEM_TYPE field and the empty DialogHolder interface that
 * FileManagerDialog implements.
 */
package com.thaidramapro.ui.downloadmanager.ui.filemanager;

public class FileManagerPresenter {
    public static class FileManagerCallbacks {
        public static int ITEM_TYPE;

        public interface DialogHolder {
        }
    }
}

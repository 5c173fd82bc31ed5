// Compile shell: area K fills it.
package com.thaidramapro.ui.downloadmanager.ui.filemanager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class FileManagerDialog extends AppCompatActivity implements FileManagerPresenter.FileManagerCallbacks.DialogHolder {
    public FileManagerNavigator navigator;

    public void showPermissionDenied() {
    }

    public void showError(IOException error) {
    }

    public void closeSheet() {
    }
}

/*
 * Starts the app's file manager screen in folder mode, opening at a given folder or at the
 * settings repository's default path. The result comes back to the fragment under REQ_DIR.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.thaidramapro.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import app.injection.AppComponent;

/** Opens the file picker in folder mode for the fragment's result. */
public class DirChooser {
    /**
     * The fragment's onActivityResult must check this code to tell the picker's result apart from
     * others.
     */
    public static final int REQ_DIR = 1;
    private final Fragment fragment;

    public DirChooser(Fragment fragment) {
        this.fragment = fragment;
    }

    public void launch(Uri initial, Object options) {
        // With no initial Uri the start folder comes from the settings repository. Otherwise it is
        // the Uri's path component.
        String start = initial == null ? AppComponent.get().settingsRepository().getDefaultPath() : initial.getPath();
        // The picker is started through the fragment, so the result is delivered to the fragment
        // and not to its activity.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), FileManagerDialog.class)
                .putExtra("start_dir", start).putExtra("mode", 1), REQ_DIR);
    }
}

/*
 * Shows the storage preference screen and handles choosing the downloads folder. On creation it
 * shows the saved path as the summary and gives the preference a click callback holding that
 * folder. When the picker returns, the new path is saved, shown and handed to a new callback.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.thaidramapro.R;

import java.io.File;

import app.media.TaggedCallback;

/**
 * "Save downloads in" (a folder chosen in the file picker), "Replace duplicate downloads", and the
 * switches of Wi-Fi only playback and of the next episode's autoplay.
 */
public class StorageSettingsFragment extends PreferenceFragmentCompat {
    /**
     * Must hold the key of the preference the picker was opened for before the result arrives,
     * because onActivityResult looks the preference up by it.
     */
    public String changedPrefKey;
    public DirChooser dirChooser;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_storage, rootKey);
        dirChooser = new DirChooser(this);
        Preference dir = findPreference(getString(R.string.pref_key_save_downloads_in));
        // null when no folder has been saved yet.
        String saved = dir.getSharedPreferences().getString(dir.getKey(), null);
        // A null summary leaves the summary empty until a folder is picked.
        dir.setSummary(saved);
        // The callback receives a file Uri of the saved path, or null if there is none.
        dir.setOnPreferenceClickListener(new TaggedCallback(this, saved == null ? null : Uri.fromFile(new File(saved))));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, results with no data and other request codes fall through, so nothing
        // is changed for them.
        if (requestCode == DirChooser.REQ_DIR && resultCode == Activity.RESULT_OK && data != null) {
            Preference pref = findPreference(changedPrefKey);
            String path = data.getData().getPath();
            // apply writes in the background. The summary and callback are updated at once,
            // without waiting for the write.
            pref.getSharedPreferences().edit().putString(changedPrefKey, path).apply();
            pref.setSummary(path);
            // Replaces the listener so it holds the newly chosen Uri instead of the one from
            // onCreatePreferences.
            pref.setOnPreferenceClickListener(new TaggedCallback(this, data.getData()));
        }
        // Always called, so results for other request codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

// Compile shell: area K fills it.
package app.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class StorageSettingsFragment extends PreferenceFragmentCompat {
    public String changedPrefKey;
    public DirChooser dirChooser;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}

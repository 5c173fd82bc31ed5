/*
 * Lazily opens one private SharedPreferences file and caches both it and a single editor, so every
 * write through getEditor shares that editor.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore
{
    public SharedPreferences.Editor editor;

    public SharedPreferences        prefs;

    public Context                  context;

    public static PreferenceStore   instance;

    public PreferenceStore(Context context)
    {
        this.context = context;
    }

    public long getStoredTime()
    {
        // Returns 0 when nothing is stored under the key.
        return getPrefs().getLong("84f4675c", 0);
    }

    public final SharedPreferences.Editor getEditor()
    {
        if (editor == null)
        {
            editor = getPrefs().edit();
        }

        return editor;
    }

    public final SharedPreferences getPrefs()
    {
        if (prefs == null)
        {
            // Needs a non-null context on the first call; later calls reuse the cached instance.
            prefs = context.getSharedPreferences("3554edaf", Context.MODE_PRIVATE);
        }

        return prefs;
    }
}

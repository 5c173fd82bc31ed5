// Compile shell: area K fills it.
package history;

import android.content.Context;

import ads.AdsPreloader;

public class HistoryActivity {
    public Context context;
    public AdsPreloader preferences;
}

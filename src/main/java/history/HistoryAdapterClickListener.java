// Compile shell: area K fills it.
package history;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public final class HistoryAdapterClickListener implements View.OnClickListener {
    public HistoryAdapterClickListener(HistoryAdapter owner, ArrayList items, int position, CharSequence[] labels, Dialog dialog, int kind) {
    }

    @Override
    public void onClick(View v) {
    }
}

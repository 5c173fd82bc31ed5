// Compile shell: area K fills it.
package history;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public final class HistoryMenuClickListener implements View.OnClickListener {
    public HistoryMenuClickListener(HistoryMenu owner, ArrayList items, int position, CharSequence[] labels, Dialog dialog, int kind) {
    }

    @Override
    public void onClick(View v) {
    }
}

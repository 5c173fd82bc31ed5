/*
 * Shows a toast on long press for either a TopMediaAdapter row or a history entry. The holder and
 * item are stored as Object, and the type decides how they are cast. Type 0 shows the title, type
 * 1 the name, and any other type, which the history constructor sets to 2, shows the history id.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import history.HistoryFragment;

public final class TopMediaLongClickListener implements View.OnLongClickListener {

    public final int type;

    /**
     * Its real class depends on type, so a wrong type would make the cast in onLongClick fail.
     */
    public final Object holder;
    public final Object item;

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0: {
                TopMediaAdapter.TopMediaViewHolder mediaHolder = (TopMediaAdapter.TopMediaViewHolder) holder;
                Media media = (Media) item;
                Toast.makeText(mediaHolder.getContext(), "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long click unconsumed for the view.
                return false;
            }
            case 1: {
                TopMediaAdapter.TopMediaViewHolder mediaHolder = (TopMediaAdapter.TopMediaViewHolder) holder;
                Media media = (Media) item;
                Toast.makeText(mediaHolder.getContext(), "" + media.getName(), Toast.LENGTH_SHORT).show();
                return false;
            }
            default: {
                HistoryFragment.HistoryActions historyHolder = (HistoryFragment.HistoryActions) holder;
                History history = (History) item;
                // The context here comes from the history fragment's host rather than an adapter.
                Toast.makeText(historyHolder.host.context, "" + history.getId(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * The history form always stores type 2, sending clicks to the default branch.
     */
    public TopMediaLongClickListener(HistoryFragment.HistoryActions holder, History item) {
        this.type = 2;
        this.holder = holder;
        this.item = item;
    }
    public TopMediaLongClickListener(TopMediaAdapter.TopMediaViewHolder holder, Media item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }
}

package watchlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;

import java.util.List;

/** Watchlist rows: the title of each item. */
public class WatchlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Media> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Media media = items.get(position);
        ((TextView) holder.itemView).setText(media.getName() != null ? media.getName() : media.getTitle());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

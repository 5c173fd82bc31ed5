/*
 * Shows watchlist Media titles in one of two layouts, chosen by whether host is set: a plain
 * platform text row, or the library row whose tap opens details and whose delete button goes
 * through PresenterHolder2.
 */
package watchlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.library.ListHost;

import app.ui.listeners.ActionClickListener;
import details.DetailsPresenter;
import presenters.PresenterHolder2;

import java.util.List;

/** Watchlist rows: the title of each item. */
public class WatchlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Media> items;
    public ListHost host;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(host != null ? R.layout.item_library_row : android.R.layout.simple_list_item_1, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Media media = items.get(position);
        // host must be the same at create and bind time: the library layout is searched for
        // R.id.title, while the plain layout is itself the TextView.
        TextView title = host != null ? holder.itemView.findViewById(R.id.title) : (TextView) holder.itemView;
        title.setText(media.getName() != null ? media.getName() : media.getTitle());
        if (host != null) {
            // A new presenter and new listeners are made on every bind, so a recycled row does not
            // keep a previous item's clicks.
            DetailsPresenter presenter = new DetailsPresenter();
            presenter.context = host;
            presenter.repository = host.repository;
            presenter.session = host.session;
            holder.itemView.setOnClickListener(new ActionClickListener(new DetailsPresenter.DetailsPresenterListener(presenter), media));
            holder.itemView.findViewById(R.id.action_delete).setOnClickListener(new ActionClickListener(new PresenterHolder2.PresenterListener(host), media));
        }
    }

    @Override
    public int getItemCount() {
        // Null items count as empty, so the adapter can be attached before data arrives.
        return items == null ? 0 : items.size();
    }
}

/*
 * Paged grid of Media rows, each showing a poster and a title. PagedListAdapter supplies the items
 * and runs the BY_ID diffs off the main thread. Each bind loads the poster through MediaUtils with
 * the adapter's context field and sets a click listener built from the holder and the media.
 * Holders keep a back reference to the adapter.
 */
package grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;

import java.util.Objects;

import app.ui.listeners.ActionClickListener;
import utils.MediaUtils;

/** The search results grid: poster and title; a tap opens the title's details (ActionClickListener kind 4). */
public class GridAdapter extends PagedListAdapter<Media, GridAdapter.GridViewHolder> {
    /**
     * Used for image loading in onBindViewHolder, so assign it before any rows are bound.
     */
    public Context context;

    /**
     * Two items count as the same row, and as unchanged, when their ids are equal; two null ids
     * count as equal.
     */
    private static final DiffUtil.ItemCallback<Media> BY_ID = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media a, @NonNull Media b) {
            return Objects.equals(a.getId(), b.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media a, @NonNull Media b) {
            return Objects.equals(a.getId(), b.getId());
        }
    };

    public GridAdapter() {
        super(BY_ID);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridViewHolder holder = new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false));
        // The back reference is set after construction because the holder constructor takes only
        // the view.
        holder.outer = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        Media media = getItem(position);
        // Paged lists return null for placeholders that are not yet loaded; such rows are left
        // unbound.
        if (media == null) {
            return;
        }
        // Name is preferred, and title is the fallback when name is null.
        holder.title.setText(media.getName() != null ? media.getName() : media.getTitle());
        MediaUtils.loadImage(context, holder.poster, media.getPosterPath());
        holder.itemView.setOnClickListener(new ActionClickListener(holder, media));
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public GridAdapter outer;
        public final TextView title;
        public final ImageView poster;

        public GridViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            poster = itemView.findViewById(R.id.poster);
        }
    }
}

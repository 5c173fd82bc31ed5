/*
 * Shows media as poster rows in a RecyclerView. onCreateViewHolder inflates a MediaItemBinding,
 * and onBindViewHolder fills the title and poster and attaches tap and long-press listeners for
 * that row's Media. The caller sets the public context and items fields, and items may stay null
 * until data arrives.
 */
package click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;

import java.util.List;

import app.listeners.MediaLongClickListener5;
import app.ui.listeners.ActionClickListener;
import databinding.MediaItemBinding;
import utils.MediaUtils;

/**
 * A row routed by type (ActionClickListener 18: serie, movie, anime; other types open nothing); a
 * long press toasts the description.
 */
public class MediaClickHandler extends RecyclerView.Adapter<MediaClickHandler.Holder> {
    /**
     * Must be set before the first bind, because onBindViewHolder passes it to
     * MediaUtils.loadImage.
     */
    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is assigned.
        return items != null ? items.size() : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Media media = items.get(position);
        // Prefers name and falls back to title; for example, name null and title "Lost" shows
        // "Lost".
        holder.binding.titleView.setText(media.getName() != null ? media.getName() : media.getTitle());
        MediaUtils.loadImage(context, holder.binding.poster, media.getPosterPath());
        // Listeners are made anew on every bind, because a recycled holder would otherwise act on
        // the media of an earlier position.
        holder.binding.itemContainer.setOnClickListener(new ActionClickListener(this, media));
        holder.binding.itemContainer.setOnLongClickListener(new MediaLongClickListener5(this, media));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public Holder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

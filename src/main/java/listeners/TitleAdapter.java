/*
 * Binds a list of titles to poster rows the same way as the series list, but with no long-press
 * action. Each row gets the name, or the title when the name is null, the poster, and a tap
 * listener built from the holder and the title. context and items must be set before binding.
 */
package listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;

import java.util.List;

import app.ui.listeners.ActionClickListener;
import databinding.MediaItemBinding;
import utils.MediaUtils;

/**
 * A row of titles; a tap opens the details screen by kind and name (ActionClickListener 13).
 */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // Listeners are created again on each bind, so a recycled row never keeps the previous
        // title's listener.
        Media media = items.get(position);
        holder.binding.titleView.setText(media.getName() != null ? media.getName() : media.getTitle());
        MediaUtils.loadImage(context, holder.binding.poster, media.getPosterPath());
        holder.binding.itemContainer.setOnClickListener(new ActionClickListener(holder, media));
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final TitleAdapter outer = TitleAdapter.this;
        public final MediaItemBinding binding;

        public TitleViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds a list of series to poster rows. Each row shows the name, or the title when the name is
 * null, loads the poster path into its image, and gets new tap and long-press listeners built from
 * the holder and that series. The owner sets context and items directly before any row is shown.
 */
package listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;

import java.util.List;

import app.listeners.MediaLongClickListener;
import app.ui.listeners.ActionClickListener;
import databinding.MediaItemBinding;
import utils.MediaUtils;

/**
 * A row of series; a tap opens the series screen (ActionClickListener 15), a long press toasts
 * the name.
 */
public class DialogStreamHolder extends RecyclerView.Adapter<DialogStreamHolder.StreamViewHolder> {
    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.titleView.setText(media.getName() != null ? media.getName() : media.getTitle());
        MediaUtils.loadImage(context, holder.binding.poster, media.getPosterPath());
        holder.binding.itemContainer.setOnClickListener(new ActionClickListener(holder, media));
        holder.binding.itemContainer.setOnLongClickListener(new MediaLongClickListener(holder, media));
    }

    public class StreamViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        /**
         * outer and host both refer to the enclosing adapter, so listeners can reach its context
         * and list through the holder.
         */
        public final DialogStreamHolder outer = DialogStreamHolder.this;
        public final DialogStreamHolder host = outer;
        public final MediaItemBinding binding;

        public StreamViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

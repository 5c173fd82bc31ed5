/*
 * RecyclerView adapter that shows a list of Media as cards with title, new badge, rating, poster
 * and genre, and attaches tap and long-press listeners. context and items are public fields the
 * caller sets before binding. context is used to load posters and, through the holders, to start
 * screens from the listeners.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;

import java.util.List;

import ads.RatingBinder;
import ads.RatingTextBinder;
import utils.MediaUtils;
import databinding.MediaItemBinding;

public class MediaListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Media> items;

    /**
     * This is an inner class so it can point back to the adapter, which the click listeners use
     * for context.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaListAdapter adapter;
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.root);
            this.adapter = MediaListAdapter.this;
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Media media = holder.adapter.items.get(position);
        // The name decides both the label and the listener type. A named item shows its name and
        // opens ValleVoActivity (type 0); an unnamed one shows its original name and opens movie
        // details (type 1).
        if (media.getName() != null) {
            holder.binding.title.setText(media.getName());
            holder.binding.container.setOnLongClickListener(new MediaLongClickListener(holder, media, 0));
            holder.binding.container.setOnClickListener(new MediaClickListener(holder, media, 0));
        } else {
            holder.binding.container.setOnLongClickListener(new MediaLongClickListener(holder, media, 1));
            holder.binding.container.setOnClickListener(new MediaClickListener(holder, media, 1));
            holder.binding.title.setText(media.getOriginalName());
        }
        // Only a flag of exactly 1 shows the badge. Both states are set because holders are
        // reused.
        if (media.getNewFlag() == 1) {
            holder.binding.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.newBadge.setVisibility(View.GONE);
        }
        RatingBinder.bindRating(media, 2.0f, holder.binding.ratingBar);
        RatingTextBinder.bindRatingText(media, holder.binding.ratingText);
        MediaUtils.loadImage(holder.adapter.context, holder.binding.poster, media.getPoster());
        // The text is cleared first so a reused holder with no genres shows nothing. Each genre
        // then overwrites the text, so only the last one stays; for example, Drama then Romance
        // shows Romance.
        holder.binding.genre.setText("");
        for (Genre genre : media.getGenres()) {
            holder.binding.genre.setText(genre.getName());
        }
    }

    @Override
    public int getItemCount() {
        List<Media> list = this.items;
        // A null list counts as empty.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }
}

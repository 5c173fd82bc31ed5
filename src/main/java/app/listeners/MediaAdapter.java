/*
 * Renders Media records as RecyclerView cards. Each row's MediaItemBinding is inflated once in
 * onCreateViewHolder and refilled in onBindViewHolder for whatever Media sits at that position.
 * Rows with a name use mode 0 and rows without one use mode 1; this mode is passed to the
 * MediaDetailsClickListener and MediaLongClickListener3 set on the item layout. Those listeners
 * reach context through the holder's outer field.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.RatingBinder;
import ads.RatingTextBinder;

import androidx.recyclerview.widget.RecyclerView;

import utils.MediaUtils;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;

import databinding.MediaItemBinding;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * If this is left null, getItemCount reports zero and no row is bound. The list is indexed
     * directly by position.
     */
    public List<Media> items;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MediaViewHolder holder = (MediaViewHolder) viewHolder;
        final Media media = holder.outer.items.get(position);
        // A recycled holder may still show the badge from a previous item, so the badge is hidden
        // before the flag is checked.
        holder.binding.seriesBadge.setVisibility(View.GONE);
        // A non-null name decides the mode. A Media with a name shows it as the title; one without
        // shows getTitle, and its listeners get 1.
        if (media.getName() != null) {
            if (media.getSeriesBadge() == 1) {
                holder.binding.seriesBadge.setVisibility(View.VISIBLE);
            }
            holder.binding.titleText.setText(media.getName());
            holder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener3(holder, media, 0));
            holder.binding.itemLayout
                    .setOnClickListener(new MediaDetailsClickListener(holder, media, 0));
        }
        else {
            holder.binding.itemLayout
                    .setOnLongClickListener(new MediaLongClickListener3(holder, media, 1));
            holder.binding.itemLayout.setOnClickListener(new MediaDetailsClickListener(holder, media, 1));
            holder.binding.titleText.setText(media.getTitle());
        }
        // Both visibility states are set so that a recycled highlighted row doesn't stay
        // highlighted.
        if (media.getHighlight() == 1) {
            holder.binding.highlightBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.highlightBadge.setVisibility(View.GONE);
        }

        RatingBinder.bindRating(media, 2.0F, holder.binding.ratingBar);
        RatingTextBinder.bindRatingText(media, holder.binding.ratingText);
        // loading thumbnail
        MediaUtils.loadImage(holder.outer.context, holder.binding.image, media.getImagePath());
        // Emptied before the loop, which replaces the text on each pass. A Media with genres A and
        // B ends up showing B, and one with none shows nothing.
        holder.binding.genreText.setText("");
        for (final Genre genre : media.getGenres()) {
            holder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder
    {
        public final MediaItemBinding binding;
        // the adapter that created this holder, used by the click listeners
        public final MediaAdapter outer = MediaAdapter.this;

        public MediaViewHolder(final MediaItemBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
        }
    }
}

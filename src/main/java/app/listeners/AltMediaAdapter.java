/*
 * Displays a list of Media records as cards in a RecyclerView. onCreateViewHolder inflates a
 * MediaItemBinding and wraps it in AltMediaViewHolder, and onBindViewHolder fills that binding
 * from the Media at the row's position. Binding chooses mode 0 when the Media has a name and mode
 * 1 when it doesn't, and hands that mode to the AltMediaDetailsClickListener and
 * AltMediaLongClickListener it attaches. Those listeners read the adapter's public context through
 * the holder's outer field.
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

public class AltMediaAdapter extends RecyclerView.Adapter {
    /**
     * Binding reads it to load images, and the listeners use it to start activities and show
     * toasts, so it has to be set before rows are bound.
     */
    public Context context;
    /**
     * A null list counts as zero rows, so binding never runs until this is assigned.
     */
    public List<Media> items;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final AltMediaViewHolder holder = (AltMediaViewHolder) viewHolder;
        final Media media = holder.outer.items.get(position);
        // Reset on every bind because holders are recycled. Without it, a row that showed the
        // badge keeps it for a later item whose flag isn't 1.
        holder.binding.seriesBadge.setVisibility(View.GONE);
        if (media.getName() != null) {
            holder.binding.titleText.setText(media.getName());
            if (media.getSeriesBadge() == 1) {
                holder.binding.seriesBadge.setVisibility(View.VISIBLE);
            }
            holder.binding.titleText.setText(media.getName());
            holder.binding.itemLayout
                    .setOnLongClickListener(new AltMediaLongClickListener(holder, media, 0));
            holder.binding.itemLayout
                    .setOnClickListener(new AltMediaDetailsClickListener(holder, media, 0));
        } else {
            holder.binding.itemLayout
                    .setOnLongClickListener(new AltMediaLongClickListener(holder, media, 1));
            holder.binding.itemLayout.setOnClickListener(new AltMediaDetailsClickListener(holder, media, 1));
            holder.binding.titleText.setText(media.getTitle());
        }
        if (media.getHighlight() == 1) {
            holder.binding.highlightBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.highlightBadge.setVisibility(View.GONE);
        }

        RatingBinder.bindRating(media, 2.0F, holder.binding.ratingBar);
        RatingTextBinder.bindRatingText(media, holder.binding.ratingText);
        // loading thumbnail
        MediaUtils.loadImage(holder.outer.context, holder.binding.image, media.getImagePath());
        // Cleared first so an item with no genres doesn't show a recycled row's genre. The loop
        // then overwrites the text on each pass, so genres Drama then Comedy leave only Comedy.
        holder.binding.genreText.setText("");
        for (final Genre genre : media.getGenres()) {
            holder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // attachToParent is false because RecyclerView attaches row views itself.
        final MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AltMediaViewHolder(binding);
    }
    public class AltMediaViewHolder extends RecyclerView.ViewHolder
    {
        public final MediaItemBinding binding;
        // the adapter that created this holder, used by the click listeners
        public final AltMediaAdapter outer = AltMediaAdapter.this;

        public AltMediaViewHolder(final MediaItemBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
        }
    }
}

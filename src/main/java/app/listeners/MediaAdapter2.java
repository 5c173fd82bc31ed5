/*
 * Binds a list of Media to item_media cards in a RecyclerView with one view type. Each bind sets
 * the status badge, title, rating bar and rating text through the shared binders, the poster
 * through MediaUtils, the genre text, and a click listener carrying the holder and model. The
 * public context and items fields are assigned from outside. A null items list shows as empty, and
 * context should be set before rows bind.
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

import app.ui.listeners.ActionClickListener;
import ads.RatingTextBinder;
import ads.RatingBinder;
import app.databinding.ItemMediaBinding;
import utils.MediaUtils;

public class MediaAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when loading the poster in onBindViewHolder.
     */
    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before items is
        // assigned.
        return (items != null ? items.size() : 0);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        // RecyclerView passes a position from 0 to getItemCount()-1, so items is non-null whenever
        // this runs.
        Media model = items.get(position);
        // Only status 1 shows the badge and every other value hides it, which also resets a badge
        // left visible on a recycled holder.
        if (model.getStatus() == 1) {
            viewHolder.binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.statusBadge.setVisibility(View.GONE);
        }
        viewHolder.binding.titleText.setText(model.getTitle());


        if (model.getStatus() == 1) {
            viewHolder.binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.statusBadge.setVisibility(View.GONE);
        }


        // A new listener on each bind ties the click to this row's model, so a recycled card never
        // keeps the previous item's action.
        viewHolder.binding.itemCard.setOnClickListener(new ActionClickListener(viewHolder, model));

        RatingBinder.bindRating(model, 2.0F, viewHolder.binding.ratingView);

        RatingTextBinder.bindRatingText(model, viewHolder.binding.infoText);


        // The context field goes straight to loadImage, so it must already be assigned.
        MediaUtils.loadImage(context, viewHolder.binding.posterImage, model.getPoster());

        {
            // Each genre overwrites genreText, so the last genre in the list is the one that stays
            // shown.
            viewHolder.binding.genreText.setText("");
            // With an empty genre list the loop does nothing and the text stays empty from the
            // clear above. getGenres() must not return null, or the loop throws.
            for (Genre g : model.getGenres()) {
                viewHolder.binding.genreText.setText(g.getName());

            }
        }

    }


    /**
     * Keeps the inflated binding so onBindViewHolder reaches the card's views directly. As an
     * inner class it also holds its adapter.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ItemMediaBinding binding;
        public final MediaAdapter2 outer = MediaAdapter2.this;

        public MediaViewHolder(ItemMediaBinding binding) {
            // binding.e is handed to the base class as this holder's itemView.
            super(binding.e);
            this.binding = binding;
        }
    }
}

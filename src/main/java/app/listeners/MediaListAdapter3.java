/*
 * Binds a list of Media to item_media cards in a RecyclerView with one view type. Each bind shows
 * the name as the title, toggles a hot badge and a status badge, and registers a
 * MediaLongPressBinder as the card's click listener. It also fills the rating bar and text through
 * the shared binders, loads the poster and writes the genre text. Unlike MediaAdapter2, it reads
 * getName rather than getTitle and shows the hot badge.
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

import ads.MediaLongPressBinder;
import ads.RatingBinder;
import ads.RatingTextBinder;
import app.databinding.ItemMediaBinding;
import utils.MediaUtils;

public class MediaListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be assigned before rows bind, because it goes to MediaUtils.loadImage.
     */
    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never runs before items is assigned.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaListViewHolder viewHolder = (MediaListViewHolder) holder;
        Media model = items.get(position);

        viewHolder.binding.titleText.setText(model.getName());

        // Hidden first and shown only when isHot equals 1, so 0 or any other value leaves a
        // recycled row's badge hidden.
        viewHolder.binding.hotBadge.setVisibility(View.GONE);
        if (model.getIsHot() == 1) {
            viewHolder.binding.hotBadge.setVisibility(View.VISIBLE);
        }
        // Status 1 shows the badge and every other value hides it.
        if (model.getStatus() == 1) {
            viewHolder.binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.statusBadge.setVisibility(View.GONE);
        }

        viewHolder.binding.titleText.setText(model.getName());

        // The binder is registered with setOnClickListener, so it fires on a normal tap. It
        // receives this holder and this row's model.
        viewHolder.binding.itemCard.setOnClickListener(new MediaLongPressBinder(viewHolder, model));


        if (model.getStatus() == 1) {
            viewHolder.binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.statusBadge.setVisibility(View.GONE);
        }
        RatingBinder.bindRating(model, 2.0F, viewHolder.binding.ratingView);


        RatingTextBinder.bindRatingText(model, viewHolder.binding.infoText);


        MediaUtils.loadImage(context, viewHolder.binding.posterImage, model.getPoster());

        {
            // Each genre overwrites genreText, leaving the last one shown.
            viewHolder.binding.genreText.setText("");
            // An empty genre list leaves the text cleared. A null list from getGenres() would
            // throw here.
            for (Genre genre : model.getGenres()) {
                viewHolder.binding.genreText.setText(genre.getName());

            }
        }
    }

    /**
     * Holds the card binding so binding code reaches views without lookups.
     */
    public class MediaListViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemMediaBinding binding;

        public MediaListViewHolder(ItemMediaBinding binding) {
            super(binding.e);
            this.binding = binding;
        }
    }
}

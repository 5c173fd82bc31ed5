/*
 * Shows a list of Media as cards in a RecyclerView. onCreateViewHolder inflates a MediaItemBinding
 * for each holder, and onBindViewHolder fills in the title, premium badge, rating, poster and
 * genre text and attaches a click listener for the item. context and items are public fields
 * assigned from outside; while items is null the list shows zero rows.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;

import java.util.List;

import databinding.MediaItemBinding;
import app.ui.listeners.ActionClickListener;
import utils.MediaUtils;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder is a MediaViewHolder because onCreateViewHolder ignores viewType.
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        Media item = items.get(position);
        mediaViewHolder.binding.textTitle.setText(item.getName());

        // Reset to GONE first, since a recycled holder may still show the badge from an earlier
        // item; only premium == 1 shows it.
        mediaViewHolder.binding.premiumBadge.setVisibility(android.view.View.GONE);
        if (item.getPremium() == 1)
            mediaViewHolder.binding.premiumBadge.setVisibility(android.view.View.VISIBLE);

        mediaViewHolder.binding.itemContainer.setOnClickListener(new ActionClickListener(mediaViewHolder,item));
        // bind rating
        RatingBinder.bindRating(item,2f,mediaViewHolder.binding.ratingBar);
        RatingTextBinder.bindRatingText(item,mediaViewHolder.binding.ratingText);
        
        MediaUtils.loadImage(context,mediaViewHolder.binding.imagePoster,item.getImagePath());

        // bind genres
        mediaViewHolder.binding.textGenre.setText("");
        // For a media with no genres the text stays empty, as cleared just above.
        for (Genre genre: item.getGenres())
            mediaViewHolder.binding.textGenre.setText(genre.getName());
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder{

        public final static int ITEM_TYPE = 0;
        public final MediaItemBinding binding;
        /**
         * Lets code that holds only a holder reach its adapter.
         */
        public final MediaAdapter outer = MediaAdapter.this;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.e);
            this.binding = binding;
        }
    }
}

/*
 * Shows a list of Media in a RecyclerView, one inflated MediaItemBinding per row. The adapter's
 * context and items fields are set from outside and read by each holder. bindData chooses the
 * title and the click and long-click handlers by whether the item has a name, then sets the
 * badges, rating stars, rating text, poster and genre label. The listeners reach the context back
 * through getContext.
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
import databinding.MediaItemBinding;
import utils.MediaUtils;

public class MediaListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return items != null ? items.size() : 0 ;
    }

    /**
     * The cast holds because onCreateViewHolder only creates MediaViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MediaViewHolder)holder).bindData(position);
    }

    @Override
    public MediaViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView itself adds the row to the parent.
        MediaItemBinding ui = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MediaViewHolder(ui);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public final MediaItemBinding binding;

        public MediaViewHolder (MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Context of the adapter that owns this holder, used by the item listeners
        Context getContext() {
            return context;
        }

        public void bindData(int position) {
            Media media = items.get(position);
            // Hidden first because holders are reused; it shows again only for an item whose
            // new-episode flag is 1.
            binding.newEpisodesBadge.setVisibility(View.GONE);
            // A non-null name selects listener type 0 and name display; otherwise type 1 is used
            // and the title is shown.
            if (media.getName() != null) {
                binding.titleText.setText(media.getName());
                binding.itemContainer.setOnLongClickListener(new MediaLongClickListener2(this, media,0));
                binding.itemContainer.setOnClickListener(new MediaClickListener2(this, media,0));
                if (media.getNewEpisodes()==1){
                    binding.newEpisodesBadge.setVisibility(View.VISIBLE);
                }
            } else {
                binding.itemContainer.setOnLongClickListener(new MediaLongClickListener2(this, media,1));
                binding.itemContainer.setOnClickListener(new MediaClickListener2(this, media,1));
                binding.titleText.setText(media.getTitle());
            }

            // Set in both branches so a reused row never keeps the previous item's VIP badge.
            if (media.getVip()==1){
                binding.vipBadge.setVisibility(View.VISIBLE);
            } else binding.vipBadge.setVisibility(View.GONE);

            //Here we add Rating Stars
            RatingBinder.bindRating(media,2.0f,binding.ratingBar);
            // Here We Add Rating Text
            RatingTextBinder.bindRatingText(media,binding.ratingText);
            MediaUtils.loadImage(context,binding.posterImage, media.getPosterPath());
            // Each genre overwrites the label, so the last genre's name stays.
            binding.labelText.setText("");
            for (Genre genre : media.getGenres()) {
                binding.labelText.setText(genre.getName());
            }
        }

    }

}

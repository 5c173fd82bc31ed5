/*
 * Shows a ranked list of Media in a RecyclerView, one MediaItemBinding per row. The caller sets
 * context and items. Each bound row gets a "TOP n" label from its position, a title or name chosen
 * by whether a title exists, matching click and long-click listeners, a VIP badge, rating stars
 * and text, and a poster.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;

import java.util.List;

import ads.RatingBinder;
import ads.RatingTextBinder;
import databinding.MediaItemBinding;
import utils.MediaUtils;

public class TopMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return items != null ? items.size() : 0 ;
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        ((TopMediaViewHolder)holder).bindData(position);
    }

    @Override
    public TopMediaViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        MediaItemBinding ui = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new TopMediaViewHolder(ui);
    }

    public class TopMediaViewHolder extends RecyclerView.ViewHolder {

        public final MediaItemBinding binding;

        public TopMediaViewHolder (MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Context of the adapter that owns this holder, used by the item listeners
        Context getContext() {
            return context;
        }

        public void bindData(int position) {
            Media media = items.get(position);
            // A non-null title selects type 0 for both listeners; otherwise the name is shown and
            // type 1 is used.
            if (media.getTitle() != null) {
                binding.titleText.setText(media.getTitle());
                // Ranks are one-based, e.g. position 0 shows "TOP 1" and position 4 shows "TOP 5".
                binding.labelText.setText("TOP "+(position+1));
                binding.itemContainer.setOnLongClickListener(new TopMediaLongClickListener(this,media,0));
                binding.itemContainer.setOnClickListener(new TopMediaClickListener(this,media,0));
            } else {
                binding.titleText.setText(media.getName());
                binding.labelText.setText("TOP "+(position+1));
                binding.itemContainer.setOnLongClickListener(new TopMediaLongClickListener(this,media,1));
                binding.itemContainer.setOnClickListener(new TopMediaClickListener(this,media,1));
            }
            // VIP
            if (media.getVip()==1){
                binding.vipBadge.setVisibility(View.VISIBLE);
            } else binding.vipBadge.setVisibility(View.GONE);

            //Here we add Rating Stars
            RatingBinder.bindRating(media,2.0f,binding.ratingBar);
            // Here We Add Rating Text
            RatingTextBinder.bindRatingText(media,binding.ratingText);
            // The poster loads with the adapter's context, so context must be set before binding.
            MediaUtils.loadImage(context,binding.posterImage, media.getPosterPath());
        }

    }

}

/*
 * Shows pinned Media items in a RecyclerView using the item_pinned layout. Each row gets a title,
 * new-episode and premium badges, rating views, a poster and click and long-click listeners. The
 * item type picks both the title source and the mode passed to the listeners. The context and
 * items fields are public and set from outside, and a null list counts as empty.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.RatingBinder;
import ads.RatingTextBinder;
import bindings.ItemPinnedBinding;
import utils.MediaUtils;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;

import java.util.List;

public class PinnedMediaAdapter extends RecyclerView.Adapter<PinnedMediaAdapter.PinnedMediaHolder> {
    public Context context;
    public List<Media> items;

    public class PinnedMediaHolder extends RecyclerView.ViewHolder {
        public final ItemPinnedBinding binding;
        /**
         * Each holder keeps an explicit reference to the adapter that created it, so listeners
         * given the holder can reach the adapter's context and items.
         */
        public final PinnedMediaAdapter adapter = PinnedMediaAdapter.this;

        public PinnedMediaHolder(ItemPinnedBinding itemPinnedBinding) {
            super(itemPinnedBinding.getRoot());
            this.binding = itemPinnedBinding;
        }
    }

    @Override
    public int getItemCount() {
        // A null items list reports zero rows.
        List<Media> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public PinnedMediaHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemPinnedBinding itemPinnedBinding = (ItemPinnedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pinned, viewGroup, false, null);
        return new PinnedMediaHolder(itemPinnedBinding);
    }

    @Override
    public void onBindViewHolder(PinnedMediaHolder pinnedMediaHolder, int position) {
        Media media = items.get(position);
        // The new-episodes badge is reset first because holders are recycled; only the anime and
        // serie branches can turn it back on.
        pinnedMediaHolder.binding.newEpisodesBadge.setVisibility(View.GONE);
        // getType() must be non-null, because equals is called on it.
        if (media.getType().equals("anime")) {
            pinnedMediaHolder.binding.title.setText(media.getName());
            if (media.getNewEpisodes() == 1) {
                pinnedMediaHolder.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
            }
            // Anime items pass mode 0 to both listeners, serie items pass 1, and every other type
            // passes 2.
            pinnedMediaHolder.binding.itemCard.setOnLongClickListener(new MediaLongClickListener4(pinnedMediaHolder, media, 0));
            pinnedMediaHolder.binding.itemCard.setOnClickListener(new MediaClickListener(pinnedMediaHolder, media, 0));
        } else if (media.getType().equals("serie")) {
            pinnedMediaHolder.binding.title.setText(media.getName());
            if (media.getNewEpisodes() == 1) {
                pinnedMediaHolder.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
            }
            pinnedMediaHolder.binding.itemCard.setOnLongClickListener(new MediaLongClickListener4(pinnedMediaHolder, media, 1));
            pinnedMediaHolder.binding.itemCard.setOnClickListener(new MediaClickListener(pinnedMediaHolder, media, 1));
        } else {
            pinnedMediaHolder.binding.itemCard.setOnLongClickListener(new MediaLongClickListener4(pinnedMediaHolder, media, 2));
            pinnedMediaHolder.binding.itemCard.setOnClickListener(new MediaClickListener(pinnedMediaHolder, media, 2));
            // Types other than anime and serie take their title from getTitle() instead of
            // getName().
            pinnedMediaHolder.binding.title.setText(media.getTitle());
        }
        // The premium badge is set in both directions, so a recycled holder always
        // matches its current item.
        if (media.getPremium() == 1) {
            pinnedMediaHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            pinnedMediaHolder.binding.premiumBadge.setVisibility(View.GONE);
        }
        // Rating bar and rating text are both filled from the same media by helper binders.
        RatingBinder.bindRating(media, 2.0f, pinnedMediaHolder.binding.ratingBar);
        RatingTextBinder.bindRatingText(media, pinnedMediaHolder.binding.ratingText);
        MediaUtils.loadImage(context, pinnedMediaHolder.binding.poster, media.getPosterPath());
    }
}

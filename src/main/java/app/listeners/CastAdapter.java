/*
 * Shows a list of Cast entries in a RecyclerView. Each row is inflated from the
 * item_popular_casters layout and bound with the name, a role label chosen from gender, a profile
 * image and a click listener. The context and casts fields are public and set from outside, and a
 * null list counts as zero items.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.MediaLongPressBinder;
import bindings.ItemPopularCastersBinding;
import utils.MediaUtils;

import com.thaidramapro.R;
import com.thaidramapro.data.model.credits.Cast;

import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastHolder> {
    public Context context;
    public List<Cast> casts;

    public class CastHolder extends RecyclerView.ViewHolder {
        public final ItemPopularCastersBinding binding;
        public static final int defaultType = 0;

        public CastHolder(ItemPopularCastersBinding itemPopularCastersBinding) {
            super(itemPopularCastersBinding.getRoot());
            this.binding = itemPopularCastersBinding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before any cast data is
        // set.
        List<Cast> list = this.casts;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public CastHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemPopularCastersBinding itemPopularCastersBinding = (ItemPopularCastersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_popular_casters, viewGroup, false, null);
        return new CastHolder(itemPopularCastersBinding);
    }

    @Override
    public void onBindViewHolder(CastHolder castHolder, int position) {
        // position comes from RecyclerView and stays below the size that getItemCount returned, so
        // casts is non-null here.
        Cast cast = casts.get(position);
        castHolder.binding.casterName.setText(cast.getName());
        // Only gender value 1 shows the actress label; any other value, such as 0 or 2, shows
        // actor.
        if (cast.getGender() == 1) {
            castHolder.binding.casterRole.setText(R.string.actress);
        } else {
            castHolder.binding.casterRole.setText(R.string.actor);
        }
        // The image is loaded with the adapter's own context field, not with the parent view's
        // context.
        MediaUtils.loadImage(context, castHolder.binding.casterImage, cast.getProfilePath());
        // The listener gets both the holder and the bound Cast, so a tap acts on the item now
        // shown in that row.
        castHolder.binding.casterCard.setOnClickListener(new MediaLongPressBinder(castHolder, cast));
    }
}

/*
 * Holds the views of the item_pinned layout, looked up once from its root. The root itself is the
 * card, and each other field is found by id, so a field is null if the layout has no view with
 * that id.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.thaidramapro.R;

/**
 * The views of item_pinned; the card is the root view. ViewDataBinding.inflateInternal builds it.
 */
public class ItemPinnedBinding extends ViewDataBinding {
    public final View itemCard;
    public final TextView title;
    public final View newEpisodesBadge;
    public final View premiumBadge;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final ImageView poster;

    public ItemPinnedBinding(View root) {
        super(root);
        // The card is the root view itself, not a child found by id.
        itemCard = root;
        // findViewById searches the root and its children. Each lookup here happens once, in the
        // constructor.
        title = root.findViewById(R.id.title);
        newEpisodesBadge = root.findViewById(R.id.new_episodes_badge);
        premiumBadge = root.findViewById(R.id.premium_badge);
        ratingBar = root.findViewById(R.id.rating_bar);
        ratingText = root.findViewById(R.id.rating_text);
        poster = root.findViewById(R.id.poster);
    }
}

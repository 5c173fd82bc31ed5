/*
 * Holds the views of the item_popular_casters layout, looked up once by id when the binding is
 * built. An id missing from the layout leaves its field null.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.thaidramapro.R;

/**
 * The views of item_popular_casters; the card is the root view. ViewDataBinding.inflateInternal builds it.
 */
public class ItemPopularCastersBinding extends ViewDataBinding {
    public final View casterCard;
    public final TextView casterName;
    public final TextView casterRole;
    public final ImageView casterImage;

    public ItemPopularCastersBinding(View root) {
        super(root);
        // The root view is the card itself.
        casterCard = root;
        casterName = root.findViewById(R.id.casterName);
        casterRole = root.findViewById(R.id.casterRole);
        casterImage = root.findViewById(R.id.casterImage);
    }
}

/*
 * Holds references to the item_media views, each found once by id so an adapter need not search on
 * every bind. The constructor is private, so inflate is the only way to get a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.thaidramapro.R;

/**
 * The views of item_media; the card is the root view.
 */
public class ItemMediaBinding {
    public final View e;
    public final TextView titleText;
    public final View statusBadge;
    public final View hotBadge;
    public final View itemCard;
    public final RatingBar ratingView;
    public final TextView infoText;
    public final ImageView posterImage;
    public final TextView genreText;

    private ItemMediaBinding(View view) {
        // The root view is itself the card, so e and itemCard point to the same object.
        e = itemCard = view;
        titleText = view.findViewById(R.id.title_text);
        statusBadge = view.findViewById(R.id.status_badge);
        hotBadge = view.findViewById(R.id.hot_badge);
        ratingView = view.findViewById(R.id.rating_view);
        infoText = view.findViewById(R.id.info_text);
        posterImage = view.findViewById(R.id.poster_image);
        genreText = view.findViewById(R.id.genre_text);
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still gives the view the parent's layout params. A
        // RecyclerView adapter must pass false, since the RecyclerView adds item views itself;
        // passing true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemMediaBinding(view);
    }
}

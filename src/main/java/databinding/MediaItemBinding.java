/*
 * Inflates media_item and looks up its views once, exposing each view through several public final
 * aliases so callers using any name get the same object. Only inflate creates a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.thaidramapro.R;

/**
 * The views of media_item. The callers know each view under several names; each group of
 * names below holds the same view.
 */
public class MediaItemBinding {
    public final View e;
    public final View mRoot;
    public final View root;
    public final View itemContainer;
    public final View itemLayout;
    public final View container;
    public final TextView textTitle;
    public final TextView titleView;
    public final TextView titleText;
    public final TextView title;
    public final ImageView imagePoster;
    public final ImageView image;
    public final ImageView poster;
    public final ImageView posterImage;
    public final TextView textGenre;
    public final TextView genreText;
    public final TextView genre;
    public final TextView labelText;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final View seriesBadge;
    public final View highlightBadge;
    public final View newBadge;
    public final View newEpisodesBadge;
    public final View vipBadge;
    public final View premiumBadge;

    /**
     * Private, so inflate is the only way to get a binding.
     */
    private MediaItemBinding(View view) {
        // Chained assignment: all six names refer to the same inflated root view.
        e = mRoot = root = itemContainer = itemLayout = container = view;
        // findViewById returns null when the layout lacks the id, so every alias in a group would
        // then be null together.
        textTitle = titleView = titleText = title = view.findViewById(R.id.title);
        imagePoster = image = poster = posterImage = view.findViewById(R.id.poster);
        // labelText is part of the genre group here, so setting its text also changes the genre
        // view.
        textGenre = genreText = genre = labelText = view.findViewById(R.id.genre);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingText = view.findViewById(R.id.rating_text);
        seriesBadge = view.findViewById(R.id.badge_series);
        highlightBadge = view.findViewById(R.id.badge_highlight);
        newBadge = view.findViewById(R.id.badge_new);
        newEpisodesBadge = view.findViewById(R.id.badge_new_episodes);
        vipBadge = view.findViewById(R.id.badge_vip);
        premiumBadge = view.findViewById(R.id.badge_premium);
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the result is the item view itself, not the
        // parent; attaching is done by hand below.
        View view = inflater.inflate(R.layout.media_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return new MediaItemBinding(view);
    }

    public View getRoot() {
        return root;
    }
}

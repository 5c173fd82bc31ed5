// Compile shell: area D fills it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class MediaItemBinding {
    public View e;
    public View itemContainer;
    public TextView textTitle;
    public TextView titleView;
    public ImageView imagePoster;
    public TextView textGenre;
    public RatingBar ratingBar;
    public TextView ratingText;
    public View premiumBadge;

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return null;
    }
}

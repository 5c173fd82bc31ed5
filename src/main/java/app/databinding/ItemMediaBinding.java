// Compile shell: area D fills it.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class ItemMediaBinding {
    public View e;
    public TextView titleText;
    public View statusBadge;
    public View itemCard;
    public RatingBar ratingView;
    public TextView infoText;
    public ImageView posterImage;
    public TextView genreText;

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return null;
    }
}

/*
 * Shows the media rating divided by maxRating on a rating bar. For example, 8 over 2 gives 4.
 */
package ads;

import android.widget.RatingBar;

import com.thaidramapro.data.local.entity.Media;

public final class RatingBinder {
    public static void bindRating(Media m, float maxRating, RatingBar view) {
        view.setRating(m.getRating() / maxRating);
    }
}

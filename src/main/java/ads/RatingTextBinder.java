/*
 * Writes the media rating, converted with String.valueOf, into a text view.
 */
package ads;

import android.widget.TextView;

import com.thaidramapro.data.local.entity.Media;

public final class RatingTextBinder {
    public static void bindRatingText(Media m, TextView tv) {
        tv.setText(String.valueOf(m.getRating()));
    }
}

/*
 * Implements the Appnext click callback with an int tag. The four shared instances carry tags 0 to
 * 3, and a click does nothing whatever the tag.
 */
package ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickHandler implements OnAdClicked {
    public static final AdClickHandler MOVIE = new AdClickHandler(1);
    public static final AdClickHandler SERIE = new AdClickHandler(2);
    public static final AdClickHandler ANIME = new AdClickHandler(0);
    public static final AdClickHandler INSTANCE = new AdClickHandler(3);
    public final int kind;

    public AdClickHandler(int k) {
        this.kind = k;
    }

    @Override
    public void adClicked() {
        // No kind reacts to a click.
    }
}

package ads;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext click callbacks for the anime details, media detail, movie
 * notification and player screens; none of them reacts to a click.
 */
public enum AnimeClickListener implements OnAdClicked {
    ANIME_CLICK,
    OPTION_CLICK,
    MOVIE_CLICK,
    PLAYER_CLICK;

    /**
     * All four constants share this empty handler, so no screen reacts.
     */
    @Override public void adClicked() {
        // Clicks are not handled.
    }
}

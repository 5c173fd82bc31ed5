/*
 * Keeps the movie title out of the toolbar until the poster image has scrolled out of view,
 * checking again on every scroll change of the details screen.
 */
package app.moviedetails.observers;

import android.view.ViewTreeObserver;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Shows the title in the toolbar once the poster has scrolled out of view.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    public ScrollListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        // The comparison is strict. With a 600px poster, a scroll of 600 still clears the title
        // and 601 shows it.
        boolean past = activity.binding.scrollView.getScrollY() > activity.binding.imageMoviePoster.getHeight();
        // An empty string clears the title again when the user scrolls back up.
        activity.binding.toolbar.setTitle(past ? media.getTitle() : "");
    }
}

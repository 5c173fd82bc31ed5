/*
 * Listens to view-tree scroll changes on ValleVoActivity's details screen and sets the toolbar
 * title by comparing the scroll offset with the poster height.
 */
package scroll;

import android.view.ViewTreeObserver;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

/** Shows the series name in the toolbar once the poster has scrolled away. */
public final class DetailsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ValleVoActivity activity;
    public final Media media;

    public DetailsScrollListener(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        // The test is strictly greater. With a 600 px poster, scrollY 600 keeps the title empty
        // and 601 shows the name; scrolling back clears it again.
        boolean past = activity.binding.scrollView.getScrollY() > activity.binding.imagePoster.getHeight();
        activity.binding.toolbar.setTitle(past ? media.getName() : "");
    }
}

/*
 * Forwards a media to DetailsPresenter.launchMedia using the presenter stored here.
 */
package details;

import com.thaidramapro.data.local.entity.Media;

/** Opens a media's details screen once an ad has closed. */
public class MediaActionHandler {
    public DetailsPresenter presenter;

    public void launchMedia(Media media) {
        // presenter must be set first; launchMedia reads its context.
        DetailsPresenter.launchMedia(presenter, media);
    }
}

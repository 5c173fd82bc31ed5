/*
 * Declares the hook that turns ad start values into prepared media.
 */
package playback;

import media.MediaFactory;

public interface AdMediaPreparer {
    Object prepareAdMedia(MediaFactory ad);
}

/*
 * Receives Vungle ad playback callbacks for the movie details screen. Every callback is a no-op
 * except onError, which shows the exception's message to the user in a short Toast.
 */
package app.moviedetails.observers;

import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Vungle banner events: an error shows its message as a short toast.
 */
public final class VungleAdListener implements com.vungle.warren.PlayAdCallback {
    public final MovieDetailsActivity activity;

    public VungleAdListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, com.vungle.warren.error.VungleException exception) {
        // Concatenating with an empty string turns a null message into the text "null" rather than
        // throwing.
        android.widget.Toast.makeText(activity, "" + exception.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
    }
}

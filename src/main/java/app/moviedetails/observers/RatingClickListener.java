/*
 * Builds a one-question rating dialog for a movie and, on OK, sends the chosen whole-star value to
 * the backend. The request goes through the activity's repository API service and is tracked in
 * the view model's disposable set.
 */
package app.moviedetails.observers;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Movie details rate button: a 5-star dialog whose OK sends the rating.
 */
public final class RatingClickListener implements View.OnClickListener {
    /**
     * The screen that hosts the dialog, supplies the API service and owns the disposables.
     */
    public final MovieDetailsActivity activity;
    public final Media media;

    public RatingClickListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    /**
     * Each click builds a new RatingBar and a new dialog, so a rating never carries over from an
     * earlier opening.
     */
    @Override
    public void onClick(View v) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // With 5 stars and a step of 1 the bar can only hold 0 to 5 in whole steps, so the later
        // int cast loses nothing: 3.0 becomes 3. If the user presses OK without touching the bar,
        // 0 is sent.
        ratingBar.setStepSize(1f);
        // The call runs on the io scheduler and its result comes back on the main thread, where
        // the Toast must be shown. Errors are only logged, and the subscription is added to the
        // view model's CompositeDisposable so it is disposed along with the others.
        new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme).setView(ratingBar)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.movieDetailViewModel.compositeDisposable.add(
                        activity.mediaRepository.apiService.addRating(media.getId(), (int) ratingBar.getRating())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(r -> Toast.makeText(activity, "Thanks for rating", Toast.LENGTH_SHORT).show(), Timber::e)))
                .show();
    }
}

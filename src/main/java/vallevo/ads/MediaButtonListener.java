/*
 * Toggles the series' favourite state or shares it. Sharing builds a plain-text ACTION_SEND with
 * the title, app name and app URL and shows a chooser. Favourites go online when favoriteOnline is
 * 1 and an access token exists, using the server's reply status. Otherwise the local repository
 * entry is flipped. Both favourite paths end in showFavorite, which updates the activity's flag
 * and the button icon.
 */
package vallevo.ads;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/** The series screen's favourite (kind 0) and share (kind 1) buttons. */
public final class MediaButtonListener implements View.OnClickListener {
    public final ValleVoActivity activity;
    public final Media media;
    public final int kind;

    public MediaButtonListener(ValleVoActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            Intent send = new Intent(Intent.ACTION_SEND);
            // The URL follows the question mark with no space. For example, name X, app A and URL
            // U give "Seen  'X' on A  yet ?U".
            send.putExtra(Intent.EXTRA_TEXT, "Seen  '" + media.getName() + "' on " + activity.settingsManager.getSettings().getAppName()
                    + "  yet ?" + activity.settingsManager.getSettings().getAppUrl());
            send.setType("text/plain");
            // A null title lets the system use its default chooser title.
            activity.startActivity(Intent.createChooser(send, null));
            return;
        }
        // getToken must return a token object; only its access token may be null, and null selects
        // the local path.
        String token = activity.tokenManager.getToken().getAccessToken();
        if (activity.settingsManager.getSettings().getFavoriteOnline() == 1 && token != null) {
            // The request runs on the io scheduler and its result arrives on the main thread,
            // which showFavorite needs for the icon. The subscription joins the view model's
            // disposables.
            activity.serieDetailViewModel.compositeDisposable.add(activity.mediaRepository.setFavorite(media.getId(), token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> showFavorite(r.getStatus() == 1), Timber::e));
        } else {
            // The String id is parsed as an int; a non-numeric id throws NumberFormatException
            // before any change.
            boolean add = !activity.mediaRepository.isMediaFavorite(Integer.parseInt(media.getId()));
            if (add) {
                activity.mediaRepository.addFavorite(media);
            } else {
                activity.mediaRepository.removeFavorite(media);
            }
            // The new state is known locally, so the icon updates at once.
            showFavorite(add);
        }
    }

    private void showFavorite(boolean favorite) {
        // Keeps the activity's flag in step with the icon.
        activity.mediaFavorite = favorite;
        activity.binding.favoriteButton.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }
}

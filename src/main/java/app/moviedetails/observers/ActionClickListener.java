/*
 * Handles the movie details buttons by kind. The download and play kinds first show a server list
 * built from the movie's videos, and the chosen index selects the video. Favourite goes online
 * through the repository when settings allow it and a token exists, and otherwise toggles the
 * local favourite store. Both favourite paths end in showFavorite, which updates the activity's
 * flag, the button icon and a toast.
 */
package app.moviedetails.observers;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

import app.listeners.MediaClickListener3;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import servers.EpisodeInfo;
import timber.log.Timber;

/**
 * Movie details buttons: 0 download, 1 favourite, 2 play.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final int kind;

    public ActionClickListener(MovieDetailsActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // A picked server stores the movie's Download (the screen's "downloaded" button) and
                // opens the add-download screen with its link.
                if (activity.adsPreloader.getSettings().getEnableDownload() == 0) {
                    Toast.makeText(activity, R.string.download_disabled, Toast.LENGTH_SHORT).show();
                } else {
                    servers((d, which) -> {
                        activity.mediaRepository.downloadDao.insert(activity.download);
                        utils.MediaUtils.downloadMedia(activity, media.getVideos().get(which).getLink(), media, activity.adsPreloader);
                    });
                }
                return;
            case 1:
                String token = activity.tokenManager.getToken().getAccessToken();
                // Only a favorite-online setting of 1 together with a non-null access token goes
                // to the server; every other case uses the local store.
                if (activity.adsPreloader.getSettings().getFavoriteOnline() == 1 && token != null) {
                    // The request runs on the io scheduler and its result comes back on the main
                    // thread so the button can change; the disposable joins the view model's set.
                    // A status of 1 means the movie is now a favourite, any other status means it
                    // is not, and errors are only logged.
                    activity.movieDetailViewModel.compositeDisposable.add(activity.mediaRepository.setFavorite(media.getId(), token)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(r -> showFavorite(r.getStatus() == 1), Timber::e));
                } else {
                    // The id must parse as an int or parseInt throws. The new state is the
                    // opposite of the one stored.
                    boolean add = !activity.mediaRepository.isFavorite(Integer.parseInt(media.getId()));
                    if (add) {
                        activity.mediaRepository.addFavorite(media);
                    } else {
                        activity.mediaRepository.removeFavorite(media);
                    }
                    showFavorite(add);
                }
                return;
            default:
                // Any kind other than 0 and 1 plays the movie, with MediaClickListener3 handling
                // the chosen server.
                servers(new MediaClickListener3(activity, media));
        }
    }

    private void servers(android.content.DialogInterface.OnClickListener listener) {
        List<EpisodeInfo> videos = media.getVideos();
        // A null video list gives an empty dialog instead of a crash. Names keep the video order,
        // so which indexes getVideos directly.
        String[] servers = new String[videos == null ? 0 : videos.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme).setItems(servers, listener).show();
    }

    private void showFavorite(boolean favorite) {
        // Keeps the activity's flag in step with the icon and toast below.
        activity.favorite = favorite;
        activity.binding.buttonFavorite.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        Toast.makeText(activity, favorite ? "Added To Favorites" : "Removed From Favorites", Toast.LENGTH_SHORT).show();
    }
}

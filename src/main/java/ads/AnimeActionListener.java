/*
 * Handles taps on two kinds of control on the anime details screen. The kind is fixed at
 * construction, and the view it is attached to picks the branch. Kind 0 builds a bottom report
 * sheet showing the media's title and poster, and hands the close and send buttons to their own
 * listeners. Any other kind flips the anime's watchlist state in one of two ways, chosen by the
 * settings' watchlist mode, and swaps the favorite button icon at once.
 */
package ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.viewmodels.AnimeViewModel;

import java.util.Objects;

import utils.MediaUtils;
import timber.log.Timber;
import gd.WatchlistRepository;
import j6.WatchlistAddAction;
import xf.WatchlistRemoveAction;

public final class AnimeActionListener implements View.OnClickListener {
    // 0 opens the report dialog, any other value toggles the watchlist entry
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final Media media;

    /**
     * Stores the references only; nothing is read until a click, so activity and media must still
     * be usable when the view is tapped.
     */
    public AnimeActionListener(AnimeDetailsActivity animeDetailsActivity, Media media, int i) {
        this.kind = i;
        this.activity = animeDetailsActivity;
        this.media = media;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = this.activity;
                Media media = this.media;
                int i = AnimeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(animeDetailsActivity);
                String title = media.getTitle();
                String poster = media.getPoster();
                // Click callbacks run on the main thread, which is where the dialog and its views
                // must be built.
                final Dialog dialog = new Dialog(animeDetailsActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView or the platform throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                // A transparent color drops the default dialog frame so the layout's own
                // background is what shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                // window from the bottom; these copied params change nothing until they are set
                // back on the window after show.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                textView.setText(title);
                MediaUtils.loadPoster(animeDetailsActivity, imageView, poster);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
                // The report listener gets the EditText itself rather than its text, so it reads
                // whatever the user has typed at the moment of the tap.
                dialog.findViewById(R.id.view_report).setOnClickListener(new ReportClickListener(animeDetailsActivity, editText, title, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                // Mode 1 keeps the state in the repository and the activity's inWatchlist flag;
                // any other mode uses the view model and the in-memory list of watched ids.
                if (activity.preferences.getSettings().getWatchlistMode() == 1) {
                    if (activity.inWatchlist) {
                        // The flag and icon change right away, before the removal has run on the
                        // io scheduler; the observer is later called on the main thread. cache()
                        // lets later subscribers get the result without running the removal again.
                        activity.watchlistRepository.remove(this.media.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveObserver(activity));
                        activity.inWatchlist = false;
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        return;
                    }
                    WatchlistRepository watchlistRepository = activity.watchlistRepository;
                    String id = this.media.getId();
                    // Adding goes through the repository's dao directly and follows the same
                    // scheduling and immediate flag update as removal.
                    watchlistRepository.dao.add(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistToggleObserver(activity));
                    activity.inWatchlist = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                }
                Animes animes = activity.anime;
                // The string id is parsed to int for the lookup, so a non-numeric id throws
                // NumberFormatException here before any state changes.
                if (activity.watchlist.contains(Integer.parseInt(animes.getId()))) {
                    Timber.d("Removed From Watchlist");
                    AnimeViewModel animeViewModel = activity.viewModel;
                    Objects.requireNonNull(animeViewModel);
                    Timber.d("Anime Removed From Watchlist");
                    // The action runs on the io scheduler with no callbacks; keeping its
                    // disposable in the view model lets it be cleared together with the model's
                    // other work.
                    animeViewModel.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new WatchlistRemoveAction(animeViewModel, animes)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    Toast.makeText(activity, "Removed: " + animes.getTitle(), Toast.LENGTH_SHORT).show();
                    // Only the removal path also drops the anime from recentlyWatched.
                    activity.recentlyWatched.remove(animes);
                    return;
                }
                Timber.d("Added To Watchlist");
                AnimeViewModel animeViewModel = activity.viewModel;
                Objects.requireNonNull(animeViewModel);
                Timber.d("Anime Added To Watchlist");
                animeViewModel.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new WatchlistAddAction(animeViewModel, animes)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(activity, "Added: " + animes.getTitle(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

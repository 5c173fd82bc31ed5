/*
 * Handles the episode row controls on the details screen and the mini-play dialog they open. Kind
 * 0 plays the episode at position through the holder. Kind 1 downloads only when downloads are
 * enabled in settings, and any kind above 2 downloads without that check. Kind 2 builds a bottom
 * dialog showing the group's name, rating, overview and cover. In that dialog the download icon
 * reuses kind 1 and the play button uses DialogActionClickListener kind 0. A LiveData observer
 * keeps the resume progress current while the dialog is open.
 */
package ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.LiveData;

import com.thaidramapro.R;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import servers.ServerGroup;
import utils.AdUtils;

public final class MiniPlayClickListener implements View.OnClickListener {
    
    public final ServerGroup item;
    public final DetailsAdapter.AdController holder;
    public final int position;
    public final int kind;
    
    public MiniPlayClickListener(DetailsAdapter.AdController holder, ServerGroup item, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                holder.playEpisode(this.item, this.position);
                return;
            }
            case 1: {
                DetailsAdapter.AdController holder = this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                // Only the exact value 1 enables downloading; 0 or any other value shows the
                // download_disabled message instead.
                if (holder.owner.settingsManager.getSettings().getEnableDownload() == 1) {
                    holder.downloadEpisode(item, position);
                } else {
                    AdUtils.showMessage(holder.owner.context, holder.owner.context.getString(R.string.download_disabled));
                }
                return;
            }
            case 2: {
                DetailsAdapter.AdController holder = this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                Dialog dialog = new Dialog(holder.owner.context);
                // 1 is Window.FEATURE_NO_TITLE; Android requires features to be requested before
                // setContentView adds content.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_mini_play);
                // Not cancelable: the back key and outside touches do not close it, so only the
                // close and play buttons end it.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window fills the screen,
                // anchored at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView publish = (TextView) dialog.findViewById(R.id.text_view_video_next_release_date);
                TextView overview = (TextView) dialog.findViewById(R.id.text_overview_label);
                AppCompatRatingBar rate = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
                TextView intvRatingVotesCount = (TextView) dialog.findViewById(R.id.view_movie_rating);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.next_cover_media);
                ProgressBar timeProgress = (ProgressBar) dialog.findViewById(R.id.resume_progress_bar);
                TextView resumeTitle = (TextView) dialog.findViewById(R.id.epResumeTitle);
                TextView watchtime = (TextView) dialog.findViewById(R.id.timeRemaning);
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.resumePlayProgress);
                LinearLayout epRemaningResume = (LinearLayout) dialog.findViewById(R.id.resumeLinear);
                Button playButton = (Button) dialog.findViewById(R.id.PlayButtonIcon);
                ((ImageView) dialog.findViewById(R.id.episodeDownload)).setOnClickListener(new MiniPlayClickListener(holder, item, position, 1));
                playButton.setOnClickListener(new DialogActionClickListener(holder, item, position, dialog, 0));
                // The resume record is looked up by the group's id alone; position plays no part
                // in which record is observed.
                LiveData<Resume> resume = holder.owner.mediaRepository.getResumeById(item.getId());
                ResumeProgressObserver resumeObserver = new ResumeProgressObserver(holder, item, timeProgress, linearLayout, watchtime, epRemaningResume);
                // The context doubles as the LifecycleOwner, so it must be an AnimeDetailsActivity
                // or the cast throws ClassCastException; LiveData also drops the observer when
                // that activity is destroyed.
                resume.observe((AnimeDetailsActivity) holder.owner.context, resumeObserver);
                // Play and close both dismiss the dialog, which stops the observer with it.
                dialog.setOnDismissListener(d -> resume.removeObserver(resumeObserver));
                publish.setText(item.getName());
                // getRating() must parse as a float: a rating of "8.4" becomes 4.2 stars, and a
                // non-numeric string throws NumberFormatException before the dialog is shown.
                rate.setRating(Float.parseFloat(item.getRating()) / 2);
                intvRatingVotesCount.setText(String.valueOf(item.getRating()));
                resumeTitle.setText(item.getName());
                publish.setText(item.getName());
                overview.setText(item.getOverview());
                // Glide loads the cover asynchronously, center-cropped, caching both source and
                // transformed images on disk.
                Glide.with(holder.owner.context).load(item.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 7));
                dialog.show();
                // Applied after show() so the copied params, bottom gravity and full size, take
                // effect on the displayed window.
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            default: {
                DetailsAdapter.AdController holder = this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                // Unlike kind 1, this path skips the enable-download setting.
                holder.downloadEpisode(item, position);
                return;
            }
        }
    }
}

/*
 * Updates one row's resume-progress widgets from LiveData of Resume values. Either of two holder
 * types can own it. The constructor used sets kind, and kind picks the path to the context used
 * for the user id. A value matching the group's id and the current user shows the bar, layout, row
 * and remaining time. Any other value, null included, resets the bar and hides all four.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.thaidramapro.data.model.media.Resume;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;
import utils.MediaUtils;

public final class ResumeProgressObserver implements Observer {
    // 0 when built with a DetailsAdapter.AdController, 1 with a DownloadDialogHelper.DownloadDialogListener
    public final int kind;
    /**
     * The holder's real type must agree with kind, because hostContext casts by kind.
     */
    public final Object adapter;
    public final ServerGroup item;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView progressText;
    public final LinearLayout progressRow;

    public ResumeProgressObserver(DetailsAdapter.AdController adapter, ServerGroup item, ProgressBar progressBar, LinearLayout progressLayout, TextView progressText, LinearLayout progressRow) {
        this.kind = 0;
        this.adapter = adapter;
        this.item = item;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.progressRow = progressRow;
    }

    public ResumeProgressObserver(DownloadDialogHelper.DownloadDialogListener adapter, ServerGroup item, ProgressBar progressBar, LinearLayout progressLayout, TextView progressText, LinearLayout progressRow) {
        this.kind = 1;
        this.adapter = adapter;
        this.item = item;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.progressRow = progressRow;
    }

    // The context comes from the adapter behind whichever holder was given.
    private Context hostContext() {
        // The constructors only set 0 or 1. Any non-zero kind takes the download-dialog cast.
        switch (kind) {
            case 0:
                return ((DetailsAdapter.AdController) adapter).adapter.context;
            default:
                return ((DownloadDialogHelper.DownloadDialogListener) adapter).adapter.context;
        }
    }

    @Override
    public void onChanged(Object o) {
        Resume resume = (Resume) o;
        if (resume != null) {
            // Matches only when the media id equals the group's id as a string and the device user
            // id equals the resume's user id.
            if (resume.getMediaId() != null &&
                    resume.getProgress() != null &&
                    resume.getMediaId().equals(String.valueOf(item.getId())) &&
                    MediaUtils.getUserId(hostContext()).equals(resume.getUserId())) {

                // For example, progress 45 of duration 90 gives 50.0, so the bar shows 50.
                double progress = resume.getProgress() * 100.0 / resume.getDuration();
                progressBar.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) progress);
                // Remaining time in the same units as progress and duration. For example, 90 minus
                // 45 gives 45.
                int remaining = resume.getDuration() - resume.getProgress();
                progressText.setText(MediaUtils.formatDuration(remaining, true));
                progressText.setVisibility(View.VISIBLE);
                progressRow.setVisibility(View.VISIBLE);

            } else {
                // A missing field, another id or another user's resume sets the bar to 0 before
                // hiding, so no old value remains.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                progressRow.setVisibility(View.GONE);
            }
        } else {
            // A null value gets the same reset as a mismatch.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            progressRow.setVisibility(View.GONE);
        }
    }
}

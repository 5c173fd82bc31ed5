/*
 * Handles two movie details buttons by kind: 1 goes back through the activity's back handling, and
 * any other kind starts the downloads screen.
 */
package app.moviedetails.observers;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.ui.downloadmanager.ui.main.DownloadsActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Movie details: kind 1 = back button, kind 0 = the "downloaded" button, which opens the downloads list.
 */
public final class ClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final int kind;

    public ClickListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 1 goes back. Every other value, 0 included, opens downloads and leaves the
        // details screen on the back stack.
        if (kind == 1) {
            activity.onBackPressed();
        } else {
            activity.startActivity(new Intent(activity, DownloadsActivity.class));
        }
    }
}

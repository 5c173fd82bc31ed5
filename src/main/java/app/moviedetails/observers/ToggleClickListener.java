/*
 * Handles two movie detail buttons from one class, selected by kind. Kind 0 opens the system share
 * chooser with a text line built from the title and the app name and URL in the settings. Any
 * other kind opens a report dialog that posts the title and the user's message to the backend and
 * closes only after the server accepts it.
 */
package app.moviedetails.observers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.report.Report;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

import ads.DismissClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Movie details buttons: 0 share, 1 report.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    /**
     * 0 means share. Every other value takes the report path.
     */
    public final int kind;

    public ToggleClickListener(MovieDetailsActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Returns early so the share path never builds the report dialog.
        if (kind == 0) {
            Intent send = new Intent(Intent.ACTION_SEND);
            // The text joins the media title with the app name and URL read from the activity's
            // settings at click time.
            send.putExtra(Intent.EXTRA_TEXT, "Seen  '" + media.getTitle() + "' on " + activity.settings.getSettings().getAppName()
                    + "  yet ?" + activity.settings.getSettings().getAppUrl());
            send.setType("text/plain");
            // A null chooser title leaves the platform's default heading.
            activity.startActivity(Intent.createChooser(send, null));
            return;
        }
        // A new dialog is built on each click, so an unsent message is lost when it is closed.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_report);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        // The close button is wired to DismissClickListener with the dialog and kind 0.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
        dialog.findViewById(R.id.view_report).setOnClickListener(b -> {
            // The message is read when the send button is tapped, and an empty message is still
            // sent.
            String message = ((EditText) dialog.findViewById(R.id.et_post)).getText().toString();
            // The network call runs on io and the callbacks on the main thread. The subscription
            // is held in the view model's CompositeDisposable.
            activity.movieDetailViewModel.compositeDisposable.add(activity.mediaRepository.apiService.report(new Report(media.getTitle(), message))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        // Dismisses only on success. On an error the dialog stays open and the
                        // error is only logged, so the user can tap send again, and each tap sends
                        // a new report.
                        dialog.dismiss();
                        Toast.makeText(activity, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
                    }, Timber::e));
        });
        dialog.show();
    }
}

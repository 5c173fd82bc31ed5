/*
 * Posts a Report built from the title and the typed text through the activity's repository API.
 * The request runs on the io scheduler and its result is handled on the main thread, where the
 * dialog is closed and the toast is shown.
 */
package ads;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.thaidramapro.data.model.report.Report;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends the anime report, then closes the dialog with a toast. */
public final class ReportClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final EditText editText;
    public final String title;
    public final Dialog dialog;

    public ReportClickListener(AnimeDetailsActivity activity, EditText editText, String title, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is read at the moment of the click, so each tap sends what the field holds
        // then, and each tap starts its own request.
        activity.mediaRepository.apiService.report(new Report(title, editText.getText().toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // Only a successful response closes the dialog; the error handler does
                    // nothing, so after a failure the dialog stays open.
                    dialog.dismiss();
                    Toast.makeText(activity, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
                }, e -> { });
    }
}

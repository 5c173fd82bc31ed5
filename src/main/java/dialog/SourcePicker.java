/*
 * Receives resolved video sources and either shows a titled, cancelable dialog listing each
 * source's quality or hands one URL to the subclass's row listener. Subclasses supply ctx() and
 * rows(). Every path, playFirst included, ends in the listener that rows returns, called with the
 * tapped index as its position.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;

import java.util.ArrayList;

import video.VideoSource;

/** A resolver callback: a pick list of the qualities found, or the host plays the first one. */
public abstract class SourcePicker implements DownloadDialog.CastSourceHolder {

    protected abstract Context ctx();

    /**
     * Must return a listener that reads the tapped index from the same list it was given, since
     * playFirst calls it with a null dialog and index 0.
     */
    protected abstract DialogInterface.OnClickListener rows(ArrayList l);

    /** By default the single source goes through the pick rows as their first row. */
    protected void playFirst(String url) {
        VideoSource first = new VideoSource();
        first.url = url;
        ArrayList<VideoSource> l = new ArrayList<>();
        l.add(first);
        rows(l).onClick(null, 0);
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> l, boolean pick) {
        if (!pick) {
            playFirst(l.get(0).url);
        } else if (l == null) {
            Toast.makeText(ctx(), "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // Labels are built in list order, so dialog index i maps back to l.get(i) inside
            // rows(l).
            CharSequence[] names = new CharSequence[l.size()];
            for (int i = 0; i < l.size(); i++) {
                names[i] = l.get(i).quality;
            }
            new AlertDialog.Builder(ctx(), R.style.MyAlertDialogTheme).setTitle(ctx().getString(R.string.select_qualities))
                    .setCancelable(true).setItems(names, rows(l)).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(ctx(), "Error", Toast.LENGTH_SHORT).show();
    }
}

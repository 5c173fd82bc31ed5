package vallevo.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;

import java.util.ArrayList;

import ads.StreamChoiceClickListener;
import timber.log.Timber;
import dialog.DownloadDialog;
import servers.ServerGroup;
import video.VideoSource;

/**
 * Receives the sources for one episode at the given position. A true flag offers a quality picker;
 * false plays the first source directly.
 */
public class QualityPickerCallback implements DownloadDialog.CastSourceHolder {

    public final DownloadDialogHelper.DownloadDialogListener owner;

    public final ServerGroup episode;

    public final int position;

    public QualityPickerCallback(DownloadDialogHelper.DownloadDialogListener downloaddialoglistener, ServerGroup servergroup, int i) {
        owner = downloaddialoglistener;
        episode = servergroup;
        position = i;
    }

    @Override
    public void onSourcesLoaded(ArrayList arraylist, boolean flag) {
        if (flag) {
            // If the flag is true and the list is null, only a "NULL" toast is shown.
            if (arraylist != null) {
                // Labels are built in list order, so the index picked in the dialog maps back to
                // the same source.
                CharSequence acharsequence[] = new CharSequence[arraylist.size()];
                for (int i = 0; i < arraylist.size(); i++)
                    acharsequence[i] = ((VideoSource) arraylist.get(i)).quality;

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.context, R.style.MyAlertDialogTheme);
                String s = owner.outer.context.getString(R.string.select_qualities);
                builder.setTitle(s);
                builder.setCancelable(true);
                StreamChoiceClickListener streamchoiceclicklistenerObj = new StreamChoiceClickListener(this, episode, arraylist, position);
                builder.setItems(acharsequence, streamchoiceclicklistenerObj);
                builder.show();
            } else {
                Toast.makeText(owner.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The direct path reads index 0 with no check, so a null or empty list throws.
            // position must also be valid in the episode list.
            owner.onSourceSelected(episode, position, ((VideoSource) arraylist.get(0)).url, episode.getEpisodes().get(position));
            Timber.d(
                    "URL IS :%s",
                    new Object[]{
                            ((VideoSource) arraylist.get(0)).url
                    });
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Click handler for the in-app row of a resume sheet opened from one of four fragments. Each
 * public constructor takes the activity from its fragment's clickHandler, and the private one
 * stores it as a plain Object. On click it reads the VideoSource url at position, calls the
 * matching activity's launchPlayer with the history, the entry and the media, and then hides the
 * sheet.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.animes.AnimeFragment;
import com.thaidramapro.ui.animes.AnimeTabFragment;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.vallevo.ValleVoFragment;
import com.thaidramapro.ui.vallevo.ValleVoTabFragment;

import java.util.ArrayList;

import history.HistoryEntry;
import video.VideoSource;

/** The in-app row of a resume sheet: the picked source in the app's player. */
public final class EasyplexPlayerClickListener implements View.OnClickListener {
    /**
     * Held as Object because two activity types can arrive; onClick picks between them with
     * instanceof.
     */
    public final Object activity;
    public final ArrayList items;
    public final int position;
    public final History history;
    public final HistoryEntry entry;
    public final Media media;
    public final Dialog dialog;

    public EasyplexPlayerClickListener(AnimeFragment f, ArrayList items, int position, History history, HistoryEntry entry, Media media, Dialog dialog) {
        // The two anime fragments expose the activity as clickHandler.activity, and the other two
        // as clickHandler.this$0.
        this(f.clickHandler.activity, items, position, history, entry, media, dialog);
    }

    public EasyplexPlayerClickListener(AnimeTabFragment f, ArrayList items, int position, History history, HistoryEntry entry, Media media, Dialog dialog) {
        this(f.clickHandler.activity, items, position, history, entry, media, dialog);
    }

    public EasyplexPlayerClickListener(ValleVoFragment f, ArrayList items, int position, History history, HistoryEntry entry, Media media, Dialog dialog) {
        this(f.clickHandler.this$0, items, position, history, entry, media, dialog);
    }

    public EasyplexPlayerClickListener(ValleVoTabFragment f, ArrayList items, int position, History history, HistoryEntry entry, Media media, Dialog dialog) {
        this(f.clickHandler.this$0, items, position, history, entry, media, dialog);
    }

    private EasyplexPlayerClickListener(Object activity, ArrayList items, int position, History history, HistoryEntry entry, Media media, Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.history = history;
        this.entry = entry;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // items must hold VideoSource objects, and position must be in range or get throws.
        String url = ((VideoSource) items.get(position)).url;
        if (activity instanceof AnimeDetailsActivity) {
            AnimeDetailsActivity.launchPlayer((AnimeDetailsActivity) activity, url, history, entry, media);
        } else {
            ValleVoActivity.launchPlayer((ValleVoActivity) activity, url, history, entry, media);
        }
        // The sheet is hidden after the launch call, whichever activity handled it.
        dialog.hide();
    }
}

/*
 * Four public constructors reduce their sources to one Context, the source list, a position, a
 * title and an optional poster, and pass these to the private constructor. Anime screens take the
 * title and poster from a History entry. History-list owners take the title from labels at the
 * same position and pass no poster. onClick then opens the chosen VideoSource's url through
 * MediaUtils.openExternal with mode 2.
 */
package ads;

import android.content.Context;
import android.view.View;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.ui.animes.AnimeFragment;
import com.thaidramapro.ui.animes.AnimeTabFragment;

import java.util.ArrayList;

import history.HistoryAdapter;
import history.HistoryMenu;
import utils.MediaUtils;
import video.VideoSource;

/** The web row of a resume or history sheet: the picked source in any video app. */
public final class WebCastClickListener implements View.OnClickListener {
    public final Context context;
    public final ArrayList items;
    public final int position;
    public final String title, poster;

    public WebCastClickListener(AnimeFragment fragment, ArrayList items, int position, History history) {
        this(fragment.clickHandler.activity, items, position, history.getTitle(), history.getPoster());
    }

    public WebCastClickListener(AnimeTabFragment fragment, ArrayList items, int position, History history) {
        this(fragment.clickHandler.activity, items, position, history.getTitle(), history.getPoster());
    }

    public WebCastClickListener(HistoryAdapter owner, ArrayList items, int position, CharSequence[] labels) {
        // labels and items are indexed by the same position, so labels needs at least position + 1
        // entries, or this constructor throws.
        this(owner.holder.owner.host.context, items, position, String.valueOf(labels[position]), null);
    }

    public WebCastClickListener(HistoryMenu owner, ArrayList items, int position, CharSequence[] labels) {
        this(owner.holder.owner.host.context, items, position, String.valueOf(labels[position]), null);
    }

    private WebCastClickListener(Context context, ArrayList items, int position, String title, String poster) {
        this.context = context;
        this.items = items;
        this.position = position;
        this.title = title;
        this.poster = poster;
    }

    @Override
    public void onClick(View v) {
        // The context was captured when the listener was built and is not looked up again at click
        // time.
        MediaUtils.openExternal(context, ((VideoSource) items.get(position)).url, 2, title, poster);
    }
}

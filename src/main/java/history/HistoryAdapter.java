/*
 * Binds History rows and turns a tap or the menu's Play into a quality pick. play fetches the
 * media's details and swaps in one episode's videos when the row names an episode. Each link
 * becomes VideoSource entries through TransitionUtils. A dialog then lists their qualities, with a
 * StreamChoiceListener built from either the adapter or a HistoryMenu. Delete goes through
 * PresenterHolder with a minimal Media built from the row.
 */
package history;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.library.RowAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.StreamChoiceListener;
import app.ui.listeners.ActionClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenters.PresenterHolder;
import seasons.SeasonGroup;
import servers.EpisodeInfo;
import servers.ServerGroup;
import utils.AdUtils;
import utils.TransitionUtils;
import video.VideoSource;

/** Play history rows: tap plays, the menu offers Play, the delete icon asks to remove. */
public class HistoryAdapter extends RowAdapter<History> {
    /**
     * Both names refer to one Binder, whose owner reaches the HistoryActivity host.
     */
    public final Binder holder, binder;

    public static class Binder {
        public final HistoryFragment.HistoryActions owner, this$1;

        Binder(HistoryFragment.HistoryActions actions) {
            owner = this$1 = actions;
        }
    }

    public HistoryAdapter(HistoryActivity activity) {
        // No bind function is passed; the bind override fills the rows.
        super(null);
        holder = binder = new Binder(new HistoryFragment.HistoryActions(activity));
    }

    @Override
    protected void bind(View row, History history) {
        HistoryActivity activity = binder.owner.host;
        ((TextView) row.findViewById(R.id.title)).setText(history.getTitle());
        row.setOnClickListener(v -> play(history, null));
        row.findViewById(R.id.action_menu).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(activity, v);
            popup.inflate(R.menu.history_item_popup);
            // Every menu item leads to the same play call and carries a HistoryMenu, so the
            // chooser knows the request came from the menu.
            popup.setOnMenuItemClickListener(item -> {
                play(history, new HistoryMenu(binder));
                return true;
            });
            popup.show();
        });
        // The Media carries only the row's id and title for the delete listener.
        Media media = new Media();
        media.id = history.mediaId;
        media.name = history.getTitle();
        row.findViewById(R.id.action_delete).setOnClickListener(new ActionClickListener(new PresenterHolder.PresenterListener(activity), media));
    }

    /** Fetches the media's (or the row's episode's) videos and lists their qualities; menu != null for the menu's Play. */
    void play(History history, HistoryMenu menu) {
        HistoryActivity activity = binder.owner.host;
        // getUser() must not be null when play runs, since its token is read directly.
        activity.repository.service.fetchDetails(history.mediaId, activity.session.getUser().token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> {
                    // An episode's row lists that episode's links and hands it on as the entry.
                    HistoryEntry entry = null;
                    List<EpisodeInfo> videos = media.getVideos();
                    // Every season and episode is scanned with no early exit, so if two episodes
                    // share the id the last one wins; with no match, the media's own videos and a
                    // null entry remain.
                    if (history.episodeId != null) {
                        for (SeasonGroup season : media.getSeasons()) {
                            for (ServerGroup episode : season.getEpisodes()) {
                                // Episode ids are numeric and compared as text; for example, id 42
                                // matches episodeId "42".
                                if (String.valueOf(episode.getId()).equals(history.episodeId)) {
                                    entry = new HistoryEntry(Collections.singletonList(episode));
                                    videos = episode.getVideos();
                                }
                            }
                        }
                    }
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    for (EpisodeInfo video : videos) {
                        TransitionUtils.addSource(video.getLink(), video.getServer(), sources);
                    }
                    // Labels follow the order of sources, so a dialog index picks the matching
                    // VideoSource.
                    CharSequence[] labels = new CharSequence[sources.size()];
                    for (int i = 0; i < labels.length; i++) {
                        labels[i] = sources.get(i).quality;
                    }
                    // A null menu means a row tap and passes the adapter; otherwise the
                    // HistoryMenu is passed.
                    new AlertDialog.Builder(activity).setItems(labels, menu == null
                            ? new StreamChoiceListener(this, sources, labels, entry, history)
                            : new StreamChoiceListener(menu, sources, labels, entry, history)).show();
                }, e -> AdUtils.showError(activity));
    }
}

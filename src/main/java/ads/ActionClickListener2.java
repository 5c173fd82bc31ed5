/*
 * Handles a click on a dialog button by running one of six actions, chosen by `kind`: selecting a
 * server group, opening the player from a picked video source for one of two host types, removing
 * a history entry, or starting or opening an episode from history. Each constructor fixes `kind`
 * and stores its arguments in the shared `Object` fields. `onClick` casts those fields back to the
 * types that constructor took, then closes the dialog. All fields are final, so an instance always
 * performs the same single action.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import streaming.StreamListAdapter.StreamSelectHelper.CastStreamHolder;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import history.HistoryEntry;

import history.HistoryAdapter;
import history.HistoryFragment.HistoryActions;
import history.HistoryMenu;
import history.HistoryPresenter;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MediaDetailController.ActionHandler.ActionHandlerHost;

import servers.ServerGroup;

import servers.EpisodeInfo;

import utils.MediaUtils;

import video.VideoSource;

public final class ActionClickListener2 implements View.OnClickListener {
    // Selects which dialog action this listener performs; set by the constructor used.
    public final int kind;

    /**
     * Kind 0: item holds the `ServerGroup`, extra the name and list a plain `List`, all passed
     * unchanged to `DetailsAdapter.selectServer` along with position.
     */
    public ActionClickListener2(DetailsAdapter detailsAdapter, ServerGroup serverGroup, String name, List list, int position, Dialog dialog) {
        this.kind = 0;
        this.owner = detailsAdapter;
        this.item = serverGroup;
        this.extra = name;
        this.list = list;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Field roles shift by kind: for kinds 1 and 2 item is the source list and list is an
     * EpisodeInfo; for kinds 3 to 5 list is the source list.
     */
    public final Object owner;
    public final int position;
    public final Object item;
    public final Object extra;
    public final Object list;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Each branch casts the fields to the types its constructor stored, so the right cast only
        // works because kind and field types are set together. When position indexes a list, an
        // out-of-range value throws `IndexOutOfBoundsException` before the dialog closes.
        switch (this.kind) {
            case 0:
                ((DetailsAdapter) this.owner).selectServer((ServerGroup) this.item, (String) this.extra, (List) this.list, this.position);
                // Only this branch dismisses the dialog; the others call `hide`, which leaves the
                // dialog object available for showing again.
                this.dialog.dismiss();
                return;
            case 1:
                // Kinds 1 and 2 take the URL of the source at position from item and open the
                // player with the host fragment's activity and detail, the `Media` in extra and
                // the `EpisodeInfo` in list.
                MediaUtils.openPlayer(((ActionHandlerHost) this.owner).handler.fragment.activity, ((VideoSource) ((ArrayList) this.item).get(this.position)).url, (Media) this.extra, ((ActionHandlerHost) this.owner).handler.fragment.detail, (EpisodeInfo) this.list);
                this.dialog.hide();
                return;
            case 2:
                CastStreamHolder castStreamHolder = (CastStreamHolder) this.owner;
                MediaUtils.openPlayer(castStreamHolder.helper.fragment.activity, ((VideoSource) ((ArrayList) this.item).get(this.position)).url, (Media) this.extra, castStreamHolder.helper.fragment.detail, (EpisodeInfo) this.list);
                this.dialog.hide();
                return;
            case 3:
                // The URL always comes from the first source in list, not from position; position
                // is passed separately to `removeHistory`. An empty list throws here.
                HistoryActions.removeHistory(((HistoryPresenter) this.owner).binder.owner, (Media) this.item, this.position, (History) this.extra, ((VideoSource) ((ArrayList) this.list).get(0)).url);
                this.dialog.hide();
                return;
            case 4:
                // The fourth argument is always 0, while position selects which source URL is
                // used.
                HistoryActions.startPlayer(((HistoryAdapter) this.owner).binder.owner, (HistoryEntry) this.item, (History) this.extra, 0, ((VideoSource) ((ArrayList) this.list).get(this.position)).url);
                this.dialog.hide();
                return;
            default:
                // Reached by kind 5, which differs from kind 4 only in the host type and in
                // calling `openEpisode` instead of `startPlayer`.
                HistoryActions.openEpisode(((HistoryMenu) this.owner).binder.owner, (HistoryEntry) this.item, (History) this.extra, 0, ((VideoSource) ((ArrayList) this.list).get(this.position)).url);
                this.dialog.hide();
                return;
        }
    }

    public ActionClickListener2(HistoryAdapter historyAdapter, HistoryEntry historyEntry, History history, ArrayList list, int position, Dialog dialog) {
        this.kind = 4;
        this.owner = historyAdapter;
        this.item = historyEntry;
        this.extra = history;
        this.list = list;
        this.position = position;
        this.dialog = dialog;
    }

    public ActionClickListener2(HistoryMenu historyMenu, HistoryEntry historyEntry, History history, ArrayList list, int position, Dialog dialog) {
        this.kind = 5;
        this.owner = historyMenu;
        this.item = historyEntry;
        this.extra = history;
        this.list = list;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Kind 3: unlike the history constructors for kinds 4 and 5, item is a `Media`, and position
     * does not pick the source.
     */
    public ActionClickListener2(HistoryPresenter historyPresenter, Media media, int position, History history, ArrayList list, Dialog dialog) {
        this.kind = 3;
        this.owner = historyPresenter;
        this.item = media;
        this.position = position;
        this.extra = history;
        this.list = list;
        this.dialog = dialog;
    }

    /**
     * Kind 1: item is the source list and list is the `EpisodeInfo`, the reverse of what the field
     * names suggest.
     */
    public ActionClickListener2(ActionHandlerHost actionHandlerHost, ArrayList sources, int position, Media media, EpisodeInfo episodeSource, Dialog dialog) {
        this.kind = 1;
        this.owner = actionHandlerHost;
        this.item = sources;
        this.position = position;
        this.extra = media;
        this.list = episodeSource;
        this.dialog = dialog;
    }

    /**
     * Kind 2 stores the same arguments as kind 1 but reaches the fragment through
     * `CastStreamHolder.helper` instead of `ActionHandlerHost.handler`.
     */
    public ActionClickListener2(CastStreamHolder castStreamHolder, ArrayList sources, int position, Media media, EpisodeInfo episodeSource, Dialog dialog) {
        this.kind = 2;
        this.owner = castStreamHolder;
        this.item = sources;
        this.position = position;
        this.extra = media;
        this.list = episodeSource;
        this.dialog = dialog;
    }
}

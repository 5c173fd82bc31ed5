/*
 * Handles a click on a dialog button by running one of seven actions chosen by `kind`: downloading
 * or playing an episode of a server group, starting playback or casting for a media item, or
 * opening the player from a history holder. Each constructor sets `kind` and stores its owner,
 * target, source list and two indexes in the final fields. `onClick` casts these back and uses the
 * indexes differently per kind. Every branch hides the dialog after its action returns.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import ads.DetailsAdapter.AdController.SeriesItemHolder;

import streaming.StreamListAdapter.StreamSelectHelper;
import streaming.StreamListAdapter.StreamSelectHelper.CastStreamHolder;

import com.thaidramapro.data.local.entity.Media;

import history.HistoryPresenter.HistoryHolder;

import java.util.ArrayList;

import app.listeners.MediaDetailController.ActionHandler;
import app.listeners.MediaDetailController.ActionHandler.ActionHandlerHost;

import vallevo.ads.QualityPickerCallback;
import vallevo.ads.DownloadDialogHelper.DownloadDialogListener.CastHolder;

import servers.ServerGroup;


import utils.MediaUtils;

import video.VideoSource;

public final class MediaActionClickListener implements View.OnClickListener {
    // Selects which dialog action this listener performs; set by the constructor used.
    public final int kind;

    /**
     * Kind 6: position picks the source URL from items, and index picks the entry in the media's
     * own source list.
     */
    public MediaActionClickListener(HistoryHolder historyHolder, ArrayList items, int position, Media media, int index, Dialog dialog) {
        this.kind = 6;
        this.owner = historyHolder;
        this.items = items;
        this.position = position;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Runtime type depends on kind: a holder, host or callback whose own field leads to the object
     * that performs the action.
     */
    public final Object owner;
    /**
     * For kinds 0, 1, 4 and 5 this is the episode index within the `ServerGroup`; for kinds 2, 3
     * and 6 it selects the source in items.
     */
    public final int position;
    public final ArrayList items;
    /**
     * A `ServerGroup` for kinds 0, 1, 4 and 5, and a `Media` for kinds 2, 3 and 6.
     */
    public final Object media;

    /**
     * For kinds 0, 1, 4 and 5 this selects the source in items; for kind 2 it is passed through to
     * `startPlayback`; for kinds 3 and 6 it indexes `Media.getSources()`.
     */
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SeriesItemHolder) this.owner).adController.downloadEpisode((ServerGroup) this.media, this.position, ((VideoSource) this.items.get(this.index)).url, ((ServerGroup) this.media).getEpisodes().get(this.position));
                this.dialog.hide();
                return;
            case 1:
                ((DialogStreamHolder) this.owner).controller.playEpisode((ServerGroup) this.media, this.position, ((VideoSource) this.items.get(this.index)).url, ((ServerGroup) this.media).getEpisodes().get(this.position));
                this.dialog.hide();
                return;
            case 2:
                ActionHandler actionHandler = ((ActionHandlerHost) this.owner).handler;
                Media media = (Media) this.media;
                ArrayList sources = this.items;
                int selected = this.position;
                // URL and quality are read from the same selected source, so they always match;
                // index goes to `startPlayback` unchanged.
                ActionHandler.startPlayback(actionHandler, media, ((VideoSource) sources.get(selected)).url, ((VideoSource) sources.get(selected)).quality, this.index);
                this.dialog.hide();
                return;
            case 3:
                StreamSelectHelper streamSelectHelper = ((CastStreamHolder) this.owner).helper;
                Media castMedia = (Media) this.media;
                // The cast title is the name of the media's source at index, while the stream URL
                // comes from items at position.
                StreamSelectHelper.startCast(streamSelectHelper, castMedia, ((VideoSource) this.items.get(this.position)).url, castMedia.getSources().get(this.index).getName());
                this.dialog.hide();
                return;
            case 4:
                ((CastHolder) this.owner).adController.downloadEpisode((ServerGroup) this.media, this.position, ((VideoSource) this.items.get(this.index)).url, ((ServerGroup) this.media).getEpisodes().get(this.position));
                this.dialog.hide();
                return;
            case 5:
                ((QualityPickerCallback) this.owner).owner.playEpisode((ServerGroup) this.media, this.position, ((VideoSource) this.items.get(this.index)).url, ((ServerGroup) this.media).getEpisodes().get(this.position));
                this.dialog.hide();
                return;
            default:
                HistoryHolder historyHolder = (HistoryHolder) this.owner;
                // The activity and detail come from the holder's presenter chain; the fifth
                // argument is the media's source at index, while the URL comes from items at
                // position.
                MediaUtils.openPlayer(historyHolder.presenter.binder.owner.host.activity, ((VideoSource) this.items.get(this.position)).url, (Media) this.media, historyHolder.presenter.binder.owner.host.detail, ((Media) this.media).getSources().get(this.index));
                this.dialog.hide();
                return;
        }
    }

    /**
     * Kind 0: note the argument order here (group, position, items, index) differs from the
     * `Media` constructors.
     */
    public MediaActionClickListener(SeriesItemHolder seriesItemHolder, ServerGroup serverGroup, int position, ArrayList items, int index, Dialog dialog) {
        this.kind = 0;
        this.owner = seriesItemHolder;
        this.media = serverGroup;
        this.position = position;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    public MediaActionClickListener(DialogStreamHolder dialogStreamHolder, ServerGroup serverGroup, int position, ArrayList items, int index, Dialog dialog) {
        this.kind = 1;
        this.owner = dialogStreamHolder;
        this.media = serverGroup;
        this.position = position;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Kind 2: here items comes before position, and position selects the source.
     */
    public MediaActionClickListener(ActionHandlerHost actionHandlerHost, Media media, ArrayList items, int position, int index, Dialog dialog) {
        this.kind = 2;
        this.owner = actionHandlerHost;
        this.media = media;
        this.items = items;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    public MediaActionClickListener(CastStreamHolder castStreamHolder, Media media, ArrayList items, int position, int index, Dialog dialog) {
        this.kind = 3;
        this.owner = castStreamHolder;
        this.media = media;
        this.items = items;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    public MediaActionClickListener(CastHolder castHolder, ServerGroup serverGroup, int position, ArrayList items, int index, Dialog dialog) {
        this.kind = 4;
        this.owner = castHolder;
        this.media = serverGroup;
        this.position = position;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    public MediaActionClickListener(QualityPickerCallback qualityPickerCallback, ServerGroup serverGroup, int position, ArrayList items, int index, Dialog dialog) {
        this.kind = 5;
        this.owner = qualityPickerCallback;
        this.media = serverGroup;
        this.position = position;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }
}

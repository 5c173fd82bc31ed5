/*
 * Runs one action picked from an episode dialog and then closes that dialog. The constructor
 * stores the holder, the server group, a position and the dialog, and kind selects the action in
 * onClick. The action is either to play through the holder, or to hand the link of the video at
 * position to one of three MediaUtils player openers, along with the group and the owner's
 * settings manager.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import utils.MediaUtils;
import servers.EpisodeInfo;
import servers.ServerGroup;

public final class DialogActionClickListener implements View.OnClickListener {
    
    public final ServerGroup item;
    public final DetailsAdapter.AdController holder;
    public final Dialog dialog;
    /**
     * Index into item.getVideos() for kinds 1 and up; kind 0 passes it to playEpisode unchanged.
     */
    public final int position;
    public final int kind;
    
    public DialogActionClickListener(DetailsAdapter.AdController holder, ServerGroup item, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        // Kind 0 plays, 1 opens the in-app player, 2 an external player, and any other value the
        // cast player.
        switch (kind) {
            case 0: {
                DetailsAdapter.AdController holder = this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                Dialog dialog = this.dialog;
                holder.playEpisode(item, position);
                // dismiss() also runs the dialog's OnDismissListener, which is where
                // MiniPlayClickListener unregisters its resume observer.
                dialog.dismiss();
                return;
            }
            case 1: {
                DetailsAdapter.AdController holder = this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                Dialog dialog = this.dialog;
                // get(position) throws IndexOutOfBoundsException if position is not a valid index
                // into the group's video list.
                MediaUtils.openInPlayer(holder.owner.context, item.getVideos().get(position).getLink(), item, holder.owner.settingsManager);
                // hide() only makes the window invisible: the dialog object stays alive and its
                // dismiss listener does not run.
                dialog.hide();
                return;
            }
            case 2: {
                DetailsAdapter.AdController holder = this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                Dialog dialog = this.dialog;
                MediaUtils.openInExternalPlayer(holder.owner.context, item.getVideos().get(position).getLink(), item, holder.owner.settingsManager);
                dialog.hide();
                return;
            }
            default: {
                DetailsAdapter.AdController holder = this.holder;
                ServerGroup item = this.item;
                int position = this.position;
                Dialog dialog = this.dialog;
                MediaUtils.openInCastPlayer(holder.owner.context, item.getVideos().get(position).getLink(), item, holder.owner.settingsManager);
                dialog.hide();
                return;
            }
        }
    }
}

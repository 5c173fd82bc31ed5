/*
 * A SourcePicker for the qualities of an episode row. Its context comes from the row's adapter,
 * its rows pick through StreamChoiceClickListener, and playFirst plays a url in the app through
 * the controller.
 */
package ads;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import dialog.SourcePicker;
import servers.ServerGroup;

/** The qualities of one anime episode link played from its row. */
public class DialogStreamHolder extends SourcePicker {
    public final DetailsAdapter.AdController controller, host;
    public final ServerGroup serverGroup;
    public final int position;

    public DialogStreamHolder(DetailsAdapter.AdController controller, ServerGroup serverGroup, int position) {
        // controller and host are the same object.
        this.controller = this.host = controller;
        this.serverGroup = serverGroup;
        this.position = position;
    }

    @Override
    protected Context ctx() {
        return controller.adapter.context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamChoiceClickListener(this, serverGroup, l, position);
    }

    @Override
    protected void playFirst(String url) {
        // Plays in the app, where SeriesItemHolder downloads. position must index
        // serverGroup.getEpisodes().
        controller.playEpisode(serverGroup, position, url, serverGroup.getEpisodes().get(position));
    }
}

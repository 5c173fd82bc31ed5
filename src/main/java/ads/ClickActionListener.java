/*
 * One click handler serves two roles, chosen by the constructor that built it. Kind 0 passes the
 * chosen server entry to the details controller to start it; kind 1 passes it to the download
 * dialog listener to start a download. Both read the entry at index from the group, hand over its
 * link and the entry itself, then hide the dialog.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import vallevo.ads.DownloadDialogHelper;
import servers.EpisodeInfo;
import servers.ServerGroup;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;

    /**
     * Typed as Object because it holds either target; onClick casts it back according to kind.
     */
    public final Object target;

    public final ServerGroup group;
    public final int position;
    /**
     * Index into group.getEntries() that selects the entry; position is passed on unchanged.
     */
    public final int index;
    public final Dialog dialog;

    public ClickActionListener(DetailsAdapter.AdController target,
                               ServerGroup group,
                               int position,
                               int index,
                               Dialog dialog) {
        kind = 0;
        this.target = target;
        this.group = group;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    public ClickActionListener(DownloadDialogHelper.DownloadDialogListener target,
                               ServerGroup group,
                               int position,
                               int index,
                               Dialog dialog) {
        kind = 1;
        this.target = target;
        this.group = group;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The constructors set no other kind value, so the switch covers every case.
        switch (kind) {
            case 0:
                DetailsAdapter.AdController controller = (DetailsAdapter.AdController) target;
                // index must be in range for group.getEntries(), or get throws
                // IndexOutOfBoundsException. Each entry must be an EpisodeInfo.
                controller.startServer(group, position,
                        group.getEntries().get(index).getLink(),
                        group.getEntries().get(index));
                dialog.hide();
                break;
            case 1:
                DownloadDialogHelper.DownloadDialogListener listener = (DownloadDialogHelper.DownloadDialogListener) target;
                listener.startDownload(group, position,
                        group.getEntries().get(index).getLink(),
                        group.getEntries().get(index));
                dialog.hide();
                break;
        }
    }
}

package ads;

import com.appnext.core.callbacks.OnAdClosed;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

/**
 * Appnext close callback for {@code DetailsAdapter.AdController} and
 * {@code DownloadDialogHelper.DownloadDialogListener}. Depending on the
 * captured flag, the owner continues with the item itself or the owner's
 * outer class loads the item.
 */
public final class AdClosedCallback implements OnAdClosed {
    /**
     * Kind is 0 for DetailsAdapter.AdController and 1 for DownloadDialogListener. It is set by the
     * constructor, so the cast in onAdClosed always matches the owner's type.
     */
    public final int kind;
    public final Object owner;
    public final boolean autoPlay;
    public final ServerGroup adItem;
    public final int position;

    public AdClosedCallback(final DetailsAdapter.AdController owner, final boolean autoPlay,
                            final ServerGroup adItem, final int position) {
        this.kind = 0;
        this.owner = owner;
        this.autoPlay = autoPlay;
        this.adItem = adItem;
        this.position = position;
    }

    public AdClosedCallback(final DownloadDialogHelper.DownloadDialogListener owner, final boolean autoPlay,
                            final ServerGroup adItem, final int position) {
        this.kind = 1;
        this.owner = owner;
        this.autoPlay = autoPlay;
        this.adItem = adItem;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 0 -> {
                DetailsAdapter.AdController controller = (DetailsAdapter.AdController) this.owner;
                // With autoPlay the close continues on the owner with loadStream. Otherwise the static
                // loadDownloadLink runs against the owner's outer class, with the same item and
                // position.
                if (this.autoPlay) {
                    controller.loadStream(this.adItem, this.position);
                } else {
                    DetailsAdapter.loadDownloadLink(controller.outer, this.adItem,
                            this.position);
                }
            }
            // Reached for kind 1, the download dialog listener.
            default -> {
                DownloadDialogHelper.DownloadDialogListener listener = (DownloadDialogHelper.DownloadDialogListener) this.owner;
                if (this.autoPlay) {
                    listener.loadStream(this.adItem, this.position);
                } else {
                    DownloadDialogHelper.loadDownloadLink(listener.outer, this.adItem,
                            this.position);
                }
            }
        }
    }
}

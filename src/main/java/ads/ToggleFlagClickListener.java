/*
 * Adds or removes a named flag for the details adapter's media item when a dialog button is
 * clicked, then dismisses the dialog. Kind 0 calls `MediaUtils.addFlag`; any other kind calls
 * `removeFlag`. Both pass the adapter's context, media id and callback, plus a literal `true`.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import utils.MediaUtils;

public final class ToggleFlagClickListener implements View.OnClickListener {
    // 0 adds the flag, any other value removes it.
    public final int kind;

    /**
     * Kind is supplied by the caller, so one class serves both the add button and the remove
     * button.
     */
    public ToggleFlagClickListener(DetailsAdapter detailsAdapter, String flagName, Dialog dialog, int kind) {
        this.kind = kind;
        this.adapter = detailsAdapter;
        this.flagName = flagName;
        this.dialog = dialog;
    }

    public final DetailsAdapter adapter;
    public final String flagName;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailsAdapter detailsAdapter = this.adapter;
                String flag = this.flagName;
                // The adapter's callback is handed to `addFlag`, which lets the adapter react to
                // the change.
                MediaUtils.addFlag(detailsAdapter.context, flag, true, detailsAdapter.mediaId, detailsAdapter.callback);
                this.dialog.dismiss();
                return;
            default:
                DetailsAdapter adapter = this.adapter;
                String name = this.flagName;
                // Mirrors the add branch with the same arguments, including the literal `true`.
                MediaUtils.removeFlag(adapter.context, name, true, adapter.mediaId, adapter.callback);
                this.dialog.dismiss();
                return;
        }
    }
}

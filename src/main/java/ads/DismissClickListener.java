/*
 * Closes a dialog when the view it is attached to is clicked. The constructor stores the dialog
 * and a kind tag, and onClick switches on that tag. Every branch, default included, calls
 * dismiss() on the same dialog, so the tag only labels where the listener was created;
 * MiniPlayClickListener passes 7 for its close button. Because dismiss() is used rather than
 * hide(), any OnDismissListener set on the dialog runs on each of these clicks.
 */
package ads;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    
    /**
     * The constructor does not check this; a null dialog throws NullPointerException on the first
     * click, not at construction.
     */
    public final Dialog dialog;
    /**
     * Any int is accepted: values outside 0 to 28, negatives included, fall into the default
     * branch, which acts like the rest.
     */
    public final int kind;
    
    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the final dialog field is assigned for every
        // kind value.
        switch (kind) {
            default: {
                this.dialog = dialog;
            }
        }
    }
    
    // Every kind closes the dialog.
    @Override
    public final void onClick(View v) {
        // The branch taken makes no difference to the result; whichever runs, the stored dialog is
        // dismissed and onClick returns.
        switch (kind) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 2: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 3: {
                // Reading the field directly, as here, and copying it to a local first, as in
                // other branches, behave the same.
                this.dialog.dismiss();
                return;
            }
            case 4: {
                this.dialog.dismiss();
                return;
            }
            case 5: {
                this.dialog.dismiss();
                return;
            }
            case 6: {
                this.dialog.dismiss();
                return;
            }
            case 7: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 8: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 9: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 10: {
                this.dialog.dismiss();
                return;
            }
            case 11: {
                this.dialog.dismiss();
                return;
            }
            case 12: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 13: {
                this.dialog.dismiss();
                return;
            }
            case 14: {
                this.dialog.dismiss();
                return;
            }
            case 15: {
                this.dialog.dismiss();
                return;
            }
            case 16: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 17: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 18: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 19: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 20: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 21: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 22: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 23: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 24: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 25: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 26: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 27: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 28: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            // Reached for negative kinds and for any kind above 28.
            default: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
        }
    }
}

/*
 * Dismiss handler that hands the coordinator and the dialog it captured to
 * CustomerServiceEntryCoordinator.clearInviteDialog.
 */
package com.fenlator.customer.service.v3;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CustomerServiceEntryCoordinator this$0;
    public final Dialog $dialog;

    public DialogDismissListener(CustomerServiceEntryCoordinator customerServiceEntryCoordinator, Dialog dialog) {
        this.this$0 = customerServiceEntryCoordinator;
        this.$dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The DialogInterface argument is not used; only the dialog captured at construction is
        // passed on.
        CustomerServiceEntryCoordinator.clearInviteDialog(this.this$0, this.$dialog);
    }
}

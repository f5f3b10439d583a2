/*
 * Click handler for a dialog button that keeps the dialog, the activity and the coordinator it was
 * built with, and passes all three to CustomerServiceEntryCoordinator.handleDialogButtonClick.
 */
package com.fenlator.customer.service.v3;

import android.app.Dialog;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Dialog $dialog;
    public final FragmentActivity $fragmentManager;
    public final CustomerServiceEntryCoordinator this$0;

    public DialogButtonClickListener(Dialog dialog, FragmentActivity fragmentManager, CustomerServiceEntryCoordinator customerServiceEntryCoordinator) {
        this.$dialog = dialog;
        this.$fragmentManager = fragmentManager;
        this.this$0 = customerServiceEntryCoordinator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so the outcome depends only on the three captured
        // references.
        CustomerServiceEntryCoordinator.handleDialogButtonClick(this.$dialog, this.$fragmentManager, this.this$0);
    }
}

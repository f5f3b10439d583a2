/*
 * Adds an accessibility dismiss action to a BottomSheetDialog's host view. The action is exposed,
 * and the node marked dismissable, only while the dialog's j flag is set. Performing the action
 * cancels the dialog under the same condition. Any other action, or dismiss while j is false, goes
 * to the superclass.
 */
package app.sheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import accessibility.NodeInfoWrapper;

public final class DialogAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BottomSheetDialog dialog;

    public DialogAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void d(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The default node info is filled first, so the dismiss action and dismissable state are
        // added on top of it.
        this.a.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        if (this.dialog.j) {
            // 1048576 is the dismiss action id
            info.addAction(1048576);
            nodeInfo.setDismissable(true);
        } else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        // Non-dismiss actions keep their default handling.
        if (action != 1048576) {
            return super.g(host, action, args);
        }
        BottomSheetDialog dialog = this.dialog;
        if (!dialog.j) {
            return super.g(host, action, args);
        }
        // Returning true reports the action as handled, so the superclass never sees it.
        dialog.cancel();
        return true;
    }
}

/*
 * Dialog click callback that ignores both the dialog and the button index.
 */
package com.fenlator.main;

import android.content.DialogInterface;

// 点击后什么都不做
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {}
}

package com.fenlator.offline;

import android.content.DialogInterface;

/**
 * Handles a dialog button by calling loadTasks(true) on the held OfflineCacheFragment. The button
 * index i is not examined, so every button wired to this listener triggers the same load.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final OfflineCacheFragment host;

    public ConfirmClickListener(OfflineCacheFragment offlineCacheFragment) {
        this.host = offlineCacheFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean v1 = true;
        OfflineCacheFragment shared = host;
        int zero = OfflineCacheFragment.ZERO;
        shared.loadTasks(v1);
    }
}

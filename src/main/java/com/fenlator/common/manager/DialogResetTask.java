/*
 * Clears the pending show task first, then retries showing the next dialog.
 */
package com.fenlator.common.manager;

public final class DialogResetTask implements Runnable {
    @Override
    public final void run() {
        DialogManager.pendingShowTask = null;
        DialogManager.showNextIfReady();
    }
}

/*
 * Runnable that reports a dialog closure to DialogManager when run.
 */
package com.fenlator.common.manager;

public final class DialogPrepareTask implements Runnable {
    @Override
    public final void run() {
        DialogManager.onDialogClosed();
    }
}

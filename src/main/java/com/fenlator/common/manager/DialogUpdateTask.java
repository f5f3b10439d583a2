/*
 * Runnable that empties DialogManager's queue through clearQueue when run.
 */
package com.fenlator.common.manager;

public final class DialogUpdateTask implements Runnable {
    @Override
    public final void run() {
        DialogManager.clearQueue();
    }
}

/*
 * Runnable that calls DialogManager.showNextIfReady each time it runs.
 */
package com.fenlator.common.manager;

public final class DialogRefreshTask implements Runnable {
    @Override
    public final void run() {
        DialogManager.showNextIfReady();
    }
}

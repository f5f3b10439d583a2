/*
 * fire sets fired and invokes the reshow callback, if one is set, only when neither ready nor
 * fired is already true.
 */
package com.fenlator.common.guide;

public final class GuideTrigger {
    public ReshowCallback callback;
    public volatile boolean fired;
    public volatile boolean ready;
    public int retryCount;

    public final void fire() {
        if (this.ready || this.fired) {
            return;
        }

        this.fired = true;
        ReshowCallback current = this.callback;
        if (current != null)  {
            current.invoke();
        }
    }
}

/*
 * Holds the saved state of PlaybackQueueManager.stopAndClear across its suspension, and hands the
 * resumed value back by calling that method again with this object.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlaybackQueueManager", f = "PlaybackQueueManager.kt", l = {137}, m = "clear")
public final class ClearContinuation extends ContinuationImpl {
    // Keeps one object reference alive across the suspension; label selects the point at which to
    // continue.
    Object L$0;
    int label;
    Object result;
    final PlaybackQueueManager this$0;

    public ClearContinuation(PlaybackQueueManager queueManager, ContinuationImpl continuation) {
        super(continuation);
        this$0 = queueManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method that this is a resume.
        label |= Integer.MIN_VALUE;
        return this$0.stopAndClear(this);
    }
}

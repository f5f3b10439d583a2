/*
 * Saves the suspended state of PlaybackQueueManager.removeSong, so that the method can continue at
 * the right suspension point once its awaited value is ready.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlaybackQueueManager", f = "PlaybackQueueManager.kt", l = {118, 124}, m = "delete")
public final class DeleteContinuation extends ContinuationImpl {
    // I$0 keeps an int local across suspension and the L$ fields keep object locals; label names
    // the point at which to continue.
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final PlaybackQueueManager this$0;

    public DeleteContinuation(PlaybackQueueManager queueManager, ContinuationImpl continuation) {
        super(continuation);
        this$0 = queueManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resume of saved state, not a new call.
        label |= Integer.MIN_VALUE;
        return this$0.removeSong(null, this);
    }
}

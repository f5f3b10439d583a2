/*
 * Keeps the suspended state of PlaybackQueueManager.restoreQueue, so the method can continue after
 * whichever awaited call finished.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlaybackQueueManager", f = "PlaybackQueueManager.kt", l = {29, 35}, m = "restoreFromDatabase")
public final class RestoreFromDatabaseContinuation extends ContinuationImpl {
    // One object reference is kept across suspension; label tells the method where to continue.
    Object L$0;
    int label;
    Object result;
    final PlaybackQueueManager this$0;

    public RestoreFromDatabaseContinuation(PlaybackQueueManager queueManager, ContinuationImpl continuation) {
        super(continuation);
        this$0 = queueManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to flag a resume.
        label |= Integer.MIN_VALUE;
        return this$0.restoreQueue(this);
    }
}

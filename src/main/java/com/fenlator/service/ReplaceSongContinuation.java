/*
 * Keeps the suspended state of PlaybackQueueManager.addOrReplaceSong, so it can continue after its
 * awaited call completes.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlaybackQueueManager", f = "PlaybackQueueManager.kt", l = 175, m = "replaceSong")
public final class ReplaceSongContinuation extends ContinuationImpl {
    /**
     * Only one int local needs to survive a suspension here, so there are no object slots.
     */
    int I$0;
    int label;
    Object result;
    final PlaybackQueueManager this$0;

    public ReplaceSongContinuation(PlaybackQueueManager queueManager, ContinuationImpl continuation) {
        super(continuation);
        this$0 = queueManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit identifies the call as a resume.
        label |= Integer.MIN_VALUE;
        return this$0.addOrReplaceSong(null, this);
    }
}

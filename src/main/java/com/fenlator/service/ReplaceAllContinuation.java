/*
 * Saves the suspended state of PlaybackQueueManager.replaceQueue across suspension. On resume it
 * re-enters that method with this object and the delivered result.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlaybackQueueManager", f = "PlaybackQueueManager.kt", l = {88}, m = "replaceAll")
public final class ReplaceAllContinuation extends ContinuationImpl {
    // The three object slots keep references alive while suspended; label selects the point at
    // which to continue.
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final PlaybackQueueManager this$0;

    public ReplaceAllContinuation(PlaybackQueueManager queueManager, ContinuationImpl continuation) {
        super(continuation);
        this$0 = queueManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return this$0.replaceQueue(null, null, this);
    }
}

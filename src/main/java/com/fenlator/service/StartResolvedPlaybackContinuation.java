/*
 * Saves the suspended state of PlayerControllerImpl.playSongAt, and resumes it with the delivered
 * value by re-entering the method with this object.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlayerControllerImpl", f = "PlayerControllerImpl.kt", l = 903, m = "startResolvedPlayback")
public final class StartResolvedPlaybackContinuation extends ContinuationImpl {
    /**
     * J$0 keeps a long local across suspension without boxing; the two L$ fields keep references,
     * and label records the resume point.
     */
    long J$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final PlayerControllerImpl this$0;

    public StartResolvedPlaybackContinuation(PlayerControllerImpl playerController, ContinuationImpl continuation) {
        super(continuation);
        this$0 = playerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return this$0.playSongAt(0, null, null, 0L, this);
    }
}

/*
 * Carries the suspended state of PlayerControllerImpl.ensureIndexSynced, and re-enters it with
 * this object once the awaited value is delivered.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlayerControllerImpl", f = "PlayerControllerImpl.kt", l = {876}, m = "resolveNextPlayerItem")
public final class ResolveNextPlayerItemContinuation extends ContinuationImpl {
    // One int and one object local survive the suspension; label identifies the point at which to
    // continue.
    int I$0;
    Object L$0;
    int label;
    Object result;
    final PlayerControllerImpl this$0;

    public ResolveNextPlayerItemContinuation(PlayerControllerImpl playerController, ContinuationImpl continuation) {
        super(continuation);
        this$0 = playerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume.
        label |= Integer.MIN_VALUE;
        return this$0.ensureIndexSynced(this);
    }
}

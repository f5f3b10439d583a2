/*
 * Saves the suspended state of PlayerControllerImpl.prepareSongAt. On resume, invokeSuspend
 * records the delivered value and re-enters that method with this object.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlayerControllerImpl", f = "PlayerControllerImpl.kt", l = 857, m = "resolvePlayerItemAt")
public final class ResolvePlayerItemAtContinuation extends ContinuationImpl {
    /**
     * I$0 keeps an int local and the two L$ fields keep object locals; label records the resume
     * point.
     */
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final PlayerControllerImpl this$0;

    public ResolvePlayerItemAtContinuation(PlayerControllerImpl playerController, ContinuationImpl continuation) {
        super(continuation);
        this$0 = playerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume, not a new start.
        label |= Integer.MIN_VALUE;
        return this$0.prepareSongAt(0, this);
    }
}

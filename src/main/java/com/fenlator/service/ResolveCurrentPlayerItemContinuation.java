/*
 * Holds the suspended state of PlayerControllerImpl.advanceIfPlayable, and resumes it by calling
 * that method again with the delivered value stored.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlayerControllerImpl", f = "PlayerControllerImpl.kt", l = {843, 844}, m = "resolveCurrentPlayerItem")
public final class ResolveCurrentPlayerItemContinuation extends ContinuationImpl {
    // I$0 keeps an int local and L$0 an object local across suspension; label records the resume
    // point.
    int I$0;
    Object L$0;
    int label;
    Object result;
    final PlayerControllerImpl this$0;

    public ResolveCurrentPlayerItemContinuation(PlayerControllerImpl playerController, ContinuationImpl continuation) {
        super(continuation);
        this$0 = playerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        // The owning controller is passed as the first argument, as well as being the receiver.
        return this$0.advanceIfPlayable(this$0, this);
    }
}

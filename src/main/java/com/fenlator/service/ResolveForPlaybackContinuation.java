/*
 * Saves the suspended state of PlayerControllerImpl.resolveSongUrl, so it can pick up after its
 * awaited call returns.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlayerControllerImpl", f = "PlayerControllerImpl.kt", l = 914, m = "resolveForPlayback")
public final class ResolveForPlaybackContinuation extends ContinuationImpl {
    /**
     * Two object slots preserve references across the suspension; label says where to continue.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final PlayerControllerImpl this$0;

    public ResolveForPlaybackContinuation(PlayerControllerImpl playerController, ContinuationImpl continuation) {
        super(continuation);
        this$0 = playerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resume from a new invocation of the method.
        label |= Integer.MIN_VALUE;
        return this$0.resolveSongUrl(null, this);
    }
}

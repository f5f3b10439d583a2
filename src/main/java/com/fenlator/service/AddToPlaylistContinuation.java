/*
 * Holds the saved state of PlaybackQueueManager.addSongs while it is suspended, and re-enters that
 * method with this object when the awaited value arrives.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlaybackQueueManager", f = "PlaybackQueueManager.kt", l = {104}, m = "addToPlaylist")
public final class AddToPlaylistContinuation extends ContinuationImpl {
    // The three object slots keep references that the method still needs after it resumes; label
    // records which suspension point to continue from.
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final PlaybackQueueManager this$0;

    public AddToPlaylistContinuation(PlaybackQueueManager queueManager, ContinuationImpl continuation) {
        super(continuation);
        this$0 = queueManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume rather than a fresh start.
        label |= Integer.MIN_VALUE;
        return this$0.addSongs(null, this);
    }
}

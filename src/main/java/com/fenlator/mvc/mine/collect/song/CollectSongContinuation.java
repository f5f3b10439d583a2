/*
 * Holds the resume state of a suspended collectSong call. invokeSuspend stores the value it is
 * resumed with, flags the label and calls collectSong again with this object, so that collectSong
 * can continue from its stored state.
 */
package com.fenlator.mvc.mine.collect.song;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state for the suspending CollectSongViewModel.collectSong.
@DebugMetadata(c = "com.fenlator.mvc.mine.collect.song.CollectSongViewModel", f = "CollectSongViewModel.kt", l = 42, m = "collectSong")
public final class CollectSongContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CollectSongViewModel this$0;

    public CollectSongContinuation(CollectSongViewModel collectSongViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = collectSongViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so collectSong can tell a resumed continuation from
        // a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectSong(0L, this);
    }
}

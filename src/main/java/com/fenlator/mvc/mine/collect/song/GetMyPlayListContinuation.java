/*
 * Holds the resume state of a suspended getMyPlayList call. On resume, invokeSuspend records the
 * value, flags the label and passes this object back into getMyPlayList, which receives all of the
 * saved fields.
 */
package com.fenlator.mvc.mine.collect.song;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state for the suspending CollectSongViewModel.getMyPlayList.
@DebugMetadata(c = "com.fenlator.mvc.mine.collect.song.CollectSongViewModel", f = "CollectSongViewModel.kt", l = 28, m = "getMyPlayList")
public final class GetMyPlayListContinuation extends ContinuationImpl {
    /**
     * Neither J$0 nor L$0 is written in this class; only code that is handed this object sets
     * them.
     */
    long J$0;
    int label;
    Object result;
    Object L$0;
    final CollectSongViewModel this$0;

    public GetMyPlayListContinuation(CollectSongViewModel collectSongViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = collectSongViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Calling the view model again with this object lets it pick up from the flagged label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMyPlayList(this);
    }
}

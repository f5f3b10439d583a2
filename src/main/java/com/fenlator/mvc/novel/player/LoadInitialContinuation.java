/*
 * Saved state for the player view model's loadInitial coroutine. It has slots for the ints, long,
 * objects and boolean that must survive between suspensions, plus the resume result and the state
 * label.
 */
package com.fenlator.mvc.novel.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.novel.player.NovelPlayerViewModel", f = "NovelPlayerViewModel.kt", l = {343, 347, 362, 373, 376, 380}, m = "loadInitial")
public final class LoadInitialContinuation extends ContinuationImpl {
    int savedInt0;
    int savedInt1;
    long savedLong0;
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    boolean savedBoolean0;
    Object result;
    int label;
    final NovelPlayerViewModel novelPlayerViewModel;

    public LoadInitialContinuation(NovelPlayerViewModel novelPlayerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.novelPlayerViewModel = novelPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE tells the callee this is a resume. The callee clears the bit
        // and continues from the stored label when fetchChapterList is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.novelPlayerViewModel.fetchChapterList(null, 0, this);
    }
}

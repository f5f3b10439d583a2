/*
 * Saved state for the player view model's restoreInitialOfflineChapters coroutine, with slots for
 * an int, a long and six objects it keeps across suspensions. invokeSuspend stores the resumed
 * value and marks label as resumed.
 */
package com.fenlator.mvc.novel.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.novel.player.NovelPlayerViewModel", f = "NovelPlayerViewModel.kt", l = {435, 444, 450, 474}, m = "restoreInitialOfflineChapters")
public final class RestoreInitialOfflineChaptersContinuation extends ContinuationImpl {
    int savedInt0;
    long savedLong0;
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    Object savedObject4;
    Object savedObject5;
    Object result;
    int label;
    final NovelPlayerViewModel novelPlayerViewModel;

    public RestoreInitialOfflineChaptersContinuation(NovelPlayerViewModel novelPlayerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.novelPlayerViewModel = novelPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is what makes cacheCompletedChapters continue from the stored label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.novelPlayerViewModel.cacheCompletedChapters(null, null, 0, this);
    }
}

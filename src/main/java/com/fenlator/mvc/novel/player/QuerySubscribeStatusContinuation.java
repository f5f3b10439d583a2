/*
 * Continuation for the player view model's querySubscribeStatus coroutine, keeping one boolean
 * across its suspension. invokeSuspend stores the resumed value, sets the sign bit of label to
 * mark a resumption, and re-enters isSubscribed with this continuation.
 */
package com.fenlator.mvc.novel.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.novel.player.NovelPlayerViewModel", f = "NovelPlayerViewModel.kt", l = {425}, m = "querySubscribeStatus")
public final class QuerySubscribeStatusContinuation extends ContinuationImpl {
    boolean savedBoolean0;
    Object result;
    int label;
    final NovelPlayerViewModel novelPlayerViewModel;

    public QuerySubscribeStatusContinuation(NovelPlayerViewModel novelPlayerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.novelPlayerViewModel = novelPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.novelPlayerViewModel.isSubscribed(0, 0L, false, this);
    }
}

/*
 * Suspended state for ComicPlayerViewModel.querySubscribeStatus. Only a boolean local in Z$0 must
 * survive the suspension, and invokeSuspend re-enters querySubscribeStatus with this object after
 * storing the result.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {651}, m = "querySubscribeStatus")
public final class QuerySubscribeStatusContinuation extends ContinuationImpl {
    boolean Z$0;
    final ComicPlayerViewModel this$0;
    Object result;
    int label;

    public QuerySubscribeStatusContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume so the callee reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.querySubscribeStatus(0, 0L, false, this);
    }
}

/*
 * Suspended state for ComicPlayerViewModel.loadInitial. Two ints, a long, six objects and a
 * boolean are kept in the I$, J$, L$ and Z$ fields across suspensions, and invokeSuspend re-enters
 * loadInitial with this object.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {535, 538, 541, 548, 557, 572, 598, 604, 626, 627}, m = "loadInitial")
public final class LoadInitialContinuation extends ContinuationImpl {
    int I$0;
    int I$1;
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    boolean Z$0;
    final ComicPlayerViewModel this$0;
    Object result;
    int label;

    public LoadInitialContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume so loadInitial switches on label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadInitial(null, 0, false, null, this);
    }
}

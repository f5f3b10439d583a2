/*
 * Suspended state for ComicPlayerViewModel.restoreInitialOfflineSnapshot. An int, a long, a
 * boolean and three objects ride in the I$, J$, Z$ and L$ fields across suspensions. invokeSuspend
 * stores the result and re-enters restoreInitialOfflineSnapshot with this object.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {663, 673, 711}, m = "restoreInitialOfflineSnapshot")
public final class RestoreInitialOfflineSnapshotContinuation extends ContinuationImpl {
    int I$0;
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    final ComicPlayerViewModel this$0;
    boolean Z$0;
    Object result;
    int label;

    public RestoreInitialOfflineSnapshotContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes the callee resume at label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreInitialOfflineSnapshot(null, 0, this);
    }
}

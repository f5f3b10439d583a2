/*
 * Suspended state for ComicPlayerViewModel.restoreInitialOfflineTaskSnapshot. An int, a long, a
 * boolean and seven objects in L$0 to L$6 persist across suspensions, and result holds the resumed
 * value. invokeSuspend re-enters restoreInitialOfflineTaskSnapshot with this object.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {734, 743, 747, 772, 796}, m = "restoreInitialOfflineTaskSnapshot")
public final class RestoreInitialOfflineTaskSnapshotContinuation extends ContinuationImpl {
    int I$0;
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object L$6;
    final ComicPlayerViewModel this$0;
    boolean Z$0;
    Object result;
    int label;

    public RestoreInitialOfflineTaskSnapshotContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set so the callee continues from the saved label instead of starting a
        // new frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreInitialOfflineTaskSnapshot(null, 0, this);
    }
}

/*
 * Suspended state for ComicPlayerViewModel.enqueueChapterCache. Three object locals in L$0 to L$2
 * and a long in J$0 survive the suspension. invokeSuspend resumes by calling the static
 * enqueueChapterCache with the owning view model and this object.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {353}, m = "enqueueChapterCache")
public final class EnqueueChapterCacheContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    final ComicPlayerViewModel this$0;
    long J$0;
    Object result;
    int label;

    public EnqueueChapterCacheContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return ComicPlayerViewModel.enqueueChapterCache(this.this$0, null, 0L, this);
    }
}

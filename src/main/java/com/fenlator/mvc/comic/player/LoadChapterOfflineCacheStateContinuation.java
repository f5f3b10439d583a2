/*
 * Suspended state for ComicPlayerViewModel.loadChapterOfflineCacheState. L$0 to L$4 keep five
 * object locals across suspensions, and invokeSuspend resumes through the static
 * loadChapterOfflineCacheState with the owning view model and this object.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {826, 834}, m = "loadChapterOfflineCacheState")
public final class LoadChapterOfflineCacheStateContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    final ComicPlayerViewModel this$0;
    Object result;
    int label;

    public LoadChapterOfflineCacheStateContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee this frame is being resumed, not freshly passed in.
        this.label |= Integer.MIN_VALUE;
        return ComicPlayerViewModel.loadChapterOfflineCacheState(this.this$0, null, this);
    }
}

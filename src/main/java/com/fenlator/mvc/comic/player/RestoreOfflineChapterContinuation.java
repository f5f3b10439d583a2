/*
 * Suspended state for ComicPlayerViewModel.restoreOfflineChapter. Four objects, a boolean and a
 * long survive suspensions in the L$, Z$ and J$ fields, and invokeSuspend re-enters
 * restoreOfflineChapter with this object.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {1101, 1106}, m = "restoreOfflineChapter")
public final class RestoreOfflineChapterContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    final ComicPlayerViewModel this$0;
    boolean Z$0;
    long J$0;
    Object result;
    int label;

    public RestoreOfflineChapterContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this as a resume, so restoreOfflineChapter reads label and jumps back in.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreOfflineChapter(0L, null, null, this);
    }
}

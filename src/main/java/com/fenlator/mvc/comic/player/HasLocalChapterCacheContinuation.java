/*
 * Suspended state for ComicPlayerViewModel.hasLocalChapterCache. L$0 keeps one object local across
 * the suspension and result holds the resumed value, and invokeSuspend re-enters
 * hasLocalChapterCache with this object.
 */
package com.fenlator.mvc.comic.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {1164}, m = "hasLocalChapterCache")
public final class HasLocalChapterCacheContinuation extends ContinuationImpl {
    Object L$0;
    final ComicPlayerViewModel this$0;
    Object result;
    int label;

    public HasLocalChapterCacheContinuation(ComicPlayerViewModel comicPlayerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the callee continues at label rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasLocalChapterCache(null, 0L, this);
    }
}

/*
 * Saves the state of MineLocalFragment.refreshNovelWorkTitles across one suspension. J$0 keeps a
 * long local and L$0 to L$2 keep object locals. On resumption the static method is re-entered with
 * null in place of its ordinary argument, because this object now carries the state.
 */
package com.fenlator.mvc.mine.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.local.MineLocalFragment", f = "MineLocalFragment.kt", l = {602}, m = "refreshNovelWorkTitles")
public final class RefreshNovelWorkTitlesContinuation extends ContinuationImpl {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MineLocalFragment this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MineLocalFragment.refreshNovelWorkTitles(this.this$0, null, this);
    }

    public RefreshNovelWorkTitlesContinuation(MineLocalFragment mineLocalFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mineLocalFragment;
    }
}

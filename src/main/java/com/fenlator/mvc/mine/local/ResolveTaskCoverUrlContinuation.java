/*
 * Saves the state of MineLocalFragment.resolveTaskCoverUrl across its one suspension. Two object
 * locals live in L$0 and L$1. Resumption re-enters the static method with this object and a null
 * argument, and the method restores its locals from the fields.
 */
package com.fenlator.mvc.mine.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.local.MineLocalFragment", f = "MineLocalFragment.kt", l = {501}, m = "resolveTaskCoverUrl")
public final class ResolveTaskCoverUrlContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MineLocalFragment this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MineLocalFragment.resolveTaskCoverUrl(this.this$0, null, this);
    }

    public ResolveTaskCoverUrlContinuation(MineLocalFragment mineLocalFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mineLocalFragment;
    }
}

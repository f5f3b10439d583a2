/*
 * Keeps the locals of MineLocalFragment.reconcileNovelTaskTitles across its single suspension
 * point. L$0 through L$5 hold six object values. invokeSuspend stores the result, flags label and
 * calls the static method with this object. It passes null for the other argument because resumed
 * state comes from these fields.
 */
package com.fenlator.mvc.mine.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.local.MineLocalFragment", f = "MineLocalFragment.kt", l = {623}, m = "reconcileNovelTaskTitles")
public final class ReconcileNovelTaskTitlesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    final MineLocalFragment this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MineLocalFragment.reconcileNovelTaskTitles(this.this$0, null, this);
    }

    public ReconcileNovelTaskTitlesContinuation(MineLocalFragment mineLocalFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mineLocalFragment;
    }
}

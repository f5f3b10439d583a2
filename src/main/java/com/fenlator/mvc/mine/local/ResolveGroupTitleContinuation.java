/*
 * Saves the state of MineLocalFragment.resolveGroupTitle, which can suspend at two points. I$0 and
 * J$0 hold an int and a long local, and the L slots hold objects. On resumption the static method
 * is called with 0, 0L and null, because this object supplies the real values.
 */
package com.fenlator.mvc.mine.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.local.MineLocalFragment", f = "MineLocalFragment.kt", l = {524, 531}, m = "resolveGroupTitle")
public final class ResolveGroupTitleContinuation extends ContinuationImpl {
    int I$0;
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
        return MineLocalFragment.resolveGroupTitle(this.this$0, 0, 0L, null, this);
    }

    public ResolveGroupTitleContinuation(MineLocalFragment mineLocalFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mineLocalFragment;
    }
}

/*
 * Coroutine continuation that keeps the suspended state of MineFragment.loadContactGuardConfig
 * between resumptions and re-enters that function when resumed.
 */
package com.fenlator.mvc.mine.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.home.MineFragment", f = "MineFragment.kt", l = {317, 325}, m = "loadContactGuardConfig")
public final class LoadContactGuardConfigContinuation extends ContinuationImpl {
    // L$0, label and result keep a saved value, the resume point and the delivered result between
    // suspensions.
    Object L$0;
    int label;
    Object result;
    final MineFragment this$0;

    public LoadContactGuardConfigContinuation(MineFragment mineFragment, ContinuationImpl completion) {
        super(completion);
        this.this$0 = mineFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption of this object rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return MineFragment.loadContactGuardConfig(this.this$0, this);
    }
}

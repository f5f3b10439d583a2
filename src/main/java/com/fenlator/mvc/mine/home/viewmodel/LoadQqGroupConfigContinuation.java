/*
 * Keeps the paused state of a MineViewModel coroutine across its suspension points. When resumed,
 * it stores the result, flags label and re-enters this$0.loadQqGroup with itself so execution
 * resumes at the saved step.
 */
package com.fenlator.mvc.mine.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.home.viewmodel.MineViewModel", f = "MineViewModel.kt", l = {209, 219}, m = "loadQqGroupConfig")
public final class LoadQqGroupConfigContinuation extends ContinuationImpl {
    Object L$0;
    // Tells the resumed method which of its suspension points it is returning from. The high bit
    // is set only while re-entering.
    int label;
    Object result;
    final MineViewModel this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadQqGroup(this);
    }

    public LoadQqGroupConfigContinuation(MineViewModel mineViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mineViewModel;
    }
}

/*
 * Keeps the paused state of MineViewModel.loadMemberMenuListV3 while that coroutine is suspended.
 * On resumption, invokeSuspend records the outcome and calls back into the method with this
 * object. The method then carries on from the step recorded in label.
 */
package com.fenlator.mvc.mine.home.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.home.viewmodel.MineViewModel", f = "MineViewModel.kt", l = {181}, m = "loadMemberMenuListV3")
public final class LoadMemberMenuListV3Continuation extends ContinuationImpl {
    // Holds one object local of the suspended method so it survives the suspension.
    Object L$0;
    int label;
    Object result;
    final MineViewModel this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so the method reuses this continuation rather
        // than building a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMemberMenuListV3(this);
    }

    public LoadMemberMenuListV3Continuation(MineViewModel mineViewModel, Continuation<? super LoadMemberMenuListV3Continuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = mineViewModel;
    }
}

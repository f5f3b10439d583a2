/*
 * Carries the suspended state of CategoryItemFragment's loadAllData. L$0 to L$2 keep object locals
 * across suspensions, result holds the resume value and label the resume point, and invokeSuspend
 * re-enters loadAllData with this object.
 */
package com.fenlator.mvc.category.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.category.fragment.CategoryItemFragment", f = "CategoryItemFragment.kt", l = {338, 181}, m = "loadAllData")
public final class LoadAllDataContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    final CategoryItemFragment this$0;
    int label;

    public LoadAllDataContinuation(CategoryItemFragment categoryItemFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = categoryItemFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so loadAllData reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAllData(this);
    }
}

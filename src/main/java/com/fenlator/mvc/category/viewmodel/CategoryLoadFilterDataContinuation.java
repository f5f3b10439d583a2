/*
 * Suspended state for CategoryViewModel.getCategories. L$0 and J$0 carry an object and a long past
 * the suspension, and invokeSuspend stores the result and re-enters getCategories with this
 * object.
 */
package com.fenlator.mvc.category.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.category.viewmodel.CategoryViewModel", f = "CategoryViewModel.kt", l = {117}, m = "loadFilterData")
public final class CategoryLoadFilterDataContinuation extends ContinuationImpl {
    Object L$0;
    final CategoryViewModel this$0;
    long J$0;
    Object result;
    int label;

    public CategoryLoadFilterDataContinuation(CategoryViewModel categoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = categoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, getCategories treats this as a resume and reuses the frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCategories(this);
    }
}

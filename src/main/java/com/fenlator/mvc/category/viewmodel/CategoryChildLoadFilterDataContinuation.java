/*
 * Holds the suspended state for CategoryPageViewModel.getCategories. L$0 and J$0 keep an object
 * and a long local across the suspension, result holds the resumed value, and invokeSuspend
 * re-enters getCategories with this object.
 */
package com.fenlator.mvc.category.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.category.viewmodel.CategoryChildViewModel", f = "CategoryChildViewModel.kt", l = {148}, m = "loadFilterData")
public final class CategoryChildLoadFilterDataContinuation extends ContinuationImpl {
    Object L$0;
    final CategoryPageViewModel this$0;
    long J$0;
    Object result;
    int label;

    public CategoryChildLoadFilterDataContinuation(CategoryPageViewModel categoryChildViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = categoryChildViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit makes getCategories reuse this frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCategories(this);
    }
}

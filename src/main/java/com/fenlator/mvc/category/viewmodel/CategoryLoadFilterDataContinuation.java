package com.fenlator.mvc.category.viewmodel;

/**
 * Keeps this$0 so that t can call back into loadFilterData on the same CategoryViewModel.
 */
@Q9.e_2(c = "com.fenlator.mvc.category.viewmodel.CategoryViewModel", f = "CategoryViewModel.kt", l = {117}, m = "loadFilterData")
public final class CategoryLoadFilterDataContinuation extends Q9.c_2 {
    Object L$0;
    final CategoryViewModel this$0;
    long J$0;
    Object result;
    int label;

    public CategoryLoadFilterDataContinuation(CategoryViewModel categoryViewModel, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = categoryViewModel;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // OR sets only the sign bit; label 1 becomes -2147483647, and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFilterData(this);
    }
}

package com.fenlator.mvc.category.viewmodel;

/**
 * Keeps this$0 so that t can call back into loadFilterData on the same CategoryChildViewModel.
 */
@Q9.e_2(c = "com.fenlator.mvc.category.viewmodel.CategoryChildViewModel", f = "CategoryChildViewModel.kt", l = {148}, m = "loadFilterData")
public final class CategoryChildLoadFilterDataContinuation extends Q9.c_2 {
    Object L$0;
    final CategoryChildViewModel this$0;
    long J$0;
    Object result;
    int label;

    public CategoryChildLoadFilterDataContinuation(CategoryChildViewModel categoryChildViewModel, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = categoryChildViewModel;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // OR sets only the sign bit; label 1 becomes -2147483647, and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFilterData(this);
    }
}

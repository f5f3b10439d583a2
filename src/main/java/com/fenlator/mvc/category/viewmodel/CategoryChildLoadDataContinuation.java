package com.fenlator.mvc.category.viewmodel;

/**
 * Keeps this$0 so that t can call back into loadData on the same CategoryChildViewModel.
 */
@Q9.e_2(c = "com.fenlator.mvc.category.viewmodel.CategoryChildViewModel", f = "CategoryChildViewModel.kt", l = {120}, m = "loadData")
public final class CategoryChildLoadDataContinuation extends Q9.c_2 {
    Object L$0;
    final CategoryChildViewModel this$0;
    int I$0;
    Object result;
    int label;

    public CategoryChildLoadDataContinuation(CategoryChildViewModel categoryChildViewModel, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = categoryChildViewModel;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // OR sets only the sign bit; label 1 becomes -2147483647, and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadData(0, null, 0, 0, this);
    }
}

package com.fenlator.mvc.category.fragment;

/**
 * Keeps this$0 so that t can call back into loadAllData on the same CategoryItemFragment.
 */
@Q9.e_2(c = "com.fenlator.mvc.category.fragment.CategoryItemFragment", f = "CategoryItemFragment.kt", l = {338, 181}, m = "loadAllData")
public final class LoadAllDataContinuation extends Q9.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    final CategoryItemFragment this$0;
    int label;

    public LoadAllDataContinuation(CategoryItemFragment categoryItemFragment, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = categoryItemFragment;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Only the sign bit is added; a label of 2 becomes -2147483646, and its low bits stay
        // readable.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAllData(this);
    }
}

package com.fenlator.mvc.category.filter;

/**
 * Keeps this$0 so that t can call back into loadMoreData on the same FilterFragment.
 */
@Q9.e_2(c = "com.fenlator.mvc.category.filter.FilterFragment", f = "FilterFragment.kt", l = {242}, m = "loadMoreData")
public final class LoadMoreDataContinuation extends Q9.c_2 {
    Object result;
    final FilterFragment this$0;
    int label;

    public LoadMoreDataContinuation(FilterFragment filterFragment, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = filterFragment;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and leaves the low bits of label as they were; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMoreData(0, this);
    }
}

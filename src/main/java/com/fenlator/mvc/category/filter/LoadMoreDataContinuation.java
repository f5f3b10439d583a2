/*
 * Keeps the suspended state of FilterFragment's loadMoreData. result holds the resume value and
 * label the resume point, and invokeSuspend re-enters getData with this object.
 */
package com.fenlator.mvc.category.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.category.filter.FilterFragment", f = "FilterFragment.kt", l = {242}, m = "loadMoreData")
public final class LoadMoreDataContinuation extends ContinuationImpl {
    Object result;
    final FilterFragment this$0;
    int label;

    public LoadMoreDataContinuation(FilterFragment filterFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filterFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee to reuse this frame rather than allocate a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getData(0, this);
    }
}

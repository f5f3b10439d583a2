/*
 * Keeps suspended state for ActivityGuideManager; invokeSuspend stores the value it is resumed
 * with and calls loadGuide again with this object.
 */
package com.fenlator.mvc.activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of ActivityGuideManager.fetchGuide
@DebugMetadata(c = "com.fenlator.mvc.activity.ActivityGuideManager", f = "ActivityGuideManager.kt", l = {83, 94, 97, 110}, m = "fetchGuide")
public final class FetchGuideContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ActivityGuideManager this$0;

    public FetchGuideContinuation(ActivityGuideManager activityGuideManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = activityGuideManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit flags a resumption without losing the step, so label 1 reads
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadGuide(null, this);
    }
}

/*
 * Keeps suspended state for ActivityGuideManager; invokeSuspend stores the resumed value, flags
 * label and re-enters applyTaskStatus with this object, which continues from the recorded step.
 */
package com.fenlator.mvc.activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of ActivityGuideManager.enrichGuideTaskAction
@DebugMetadata(c = "com.fenlator.mvc.activity.ActivityGuideManager", f = "ActivityGuideManager.kt", l = 392, m = "enrichGuideTaskAction")
public final class EnrichGuideTaskActionContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    /**
     * Manager whose applyTaskStatus is re-entered on resume; set once in the constructor.
     */
    final ActivityGuideManager this$0;

    public EnrichGuideTaskActionContinuation(ActivityGuideManager activityGuideManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = activityGuideManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; for example label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyTaskStatus(null, this);
    }
}

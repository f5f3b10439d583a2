package com.fenlator.mvc.activity;

// Suspend state of ActivityGuideManager.fetchGuide
@Q9.e_2(c = "com.fenlator.mvc.activity.ActivityGuideManager", f = "ActivityGuideManager.kt", l = {83, 94, 97, 110}, m = "fetchGuide")
public final class FetchGuideContinuation extends Q9.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ActivityGuideManager this$0;

    public FetchGuideContinuation(ActivityGuideManager activityGuideManager, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = activityGuideManager;
    }

    @Override
    public final Object t(Object obj) {
        // Stores the resume value, then sets only the sign bit of label and keeps its lower bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static access$fetchGuide, passing a null first argument and this
        // object.
        return ActivityGuideManager.access$fetchGuide(this.this$0, null, this);
    }
}

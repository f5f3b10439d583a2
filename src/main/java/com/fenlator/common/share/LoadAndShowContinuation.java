/*
 * Continuation that resumes SharePosterHelper.checkAndShowPoster after a suspension, with fields
 * that hold its state across suspension points.
 */
package com.fenlator.common.share;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.common.share.ContentShareComponent", f = "ContentShareComponent.kt", l = {26, 35}, m = "loadAndShow")
public final class LoadAndShowContinuation extends ContinuationImpl {

    final SharePosterHelper helper;

    // The top bit is set on resume; the lower bits hold the step counter.
    int label;
    Object result;
    int savedInt;
    Object savedObj0;
    Object savedObj1;
    Object savedObj2;
    long savedLong;

    public LoadAndShowContinuation(SharePosterHelper helper, ContinuationImpl completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Calls back in with null and zero arguments and passes itself as the continuation.
        return helper.checkAndShowPoster(null, 0, 0L, null, this);
    }

}

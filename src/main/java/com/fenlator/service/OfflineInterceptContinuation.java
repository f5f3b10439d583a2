/*
 * Saves the suspended state of OfflineAwareResolver.resolve, and resumes it by calling the method
 * again with this object once an awaited value is delivered.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.OfflineAudioPlaybackInterceptor", f = "OfflineAudioPlaybackSource.kt", l = {123, 129, 136, 140, 148}, m = "intercept")
public final class OfflineInterceptContinuation extends ContinuationImpl {
    // Four object slots hold the references the method needs after a suspension; label records
    // which suspension point it stopped at.
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final OfflineAwareResolver this$0;

    public OfflineInterceptContinuation(OfflineAwareResolver resolver, ContinuationImpl continuation) {
        super(continuation);
        this$0 = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the method treats this as a resume.
        label |= Integer.MIN_VALUE;
        return this$0.resolve(null, null, this);
    }
}

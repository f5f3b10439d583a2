/*
 * Keeps the suspended state of the three-argument SongUrlResolver.resolve, and re-enters it on
 * resume with the delivered result stored in the result field.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.NeteasePlaybackUrlInterceptor", f = "NeteasePlaybackUrlInterceptor.kt", l = {32, 33, 35, 50}, m = "intercept")
public final class InterceptContinuation extends ContinuationImpl {
    // The two object slots retain references across suspension; label selects the resume point.
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SongUrlResolver this$0;

    public InterceptContinuation(SongUrlResolver resolver, ContinuationImpl continuation) {
        super(continuation);
        this$0 = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resume by setting the sign bit.
        label |= Integer.MIN_VALUE;
        return this$0.resolve(null, null, this);
    }
}

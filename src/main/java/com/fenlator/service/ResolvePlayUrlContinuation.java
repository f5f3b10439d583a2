/*
 * Holds the suspended state of SongUrlResolver.resolveAndCache between its suspension points, and
 * hands the result back by calling the method again.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.NeteasePlaybackUrlInterceptor", f = "NeteasePlaybackUrlInterceptor.kt", l = {176, 76}, m = "resolvePlayUrl")
public final class ResolvePlayUrlContinuation extends ContinuationImpl {
    // Four object slots keep references the method still needs after resuming; label selects the
    // suspension point.
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SongUrlResolver this$0;

    public ResolvePlayUrlContinuation(SongUrlResolver resolver, ContinuationImpl continuation) {
        super(continuation);
        this$0 = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A set sign bit tells the method it is resuming saved state.
        label |= Integer.MIN_VALUE;
        return this$0.resolveAndCache(null, this);
    }
}

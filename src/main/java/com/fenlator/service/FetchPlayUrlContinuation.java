/*
 * Carries the suspended state of SongUrlResolver.fetchSongUrlWithRetry. invokeSuspend stores the
 * result delivered on resume and re-enters the method, which continues from label.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.NeteasePlaybackUrlInterceptor", f = "NeteasePlaybackUrlInterceptor.kt", l = {171, 119}, m = "fetchPlayUrl")
public final class FetchPlayUrlContinuation extends ContinuationImpl {
    // Three int slots and one long slot (J$0) keep primitive locals across a suspension without
    // boxing them; L$0 keeps one reference.
    int I$0;
    int I$1;
    int I$2;
    long J$0;
    Object L$0;
    int label;
    Object result;
    final SongUrlResolver this$0;

    public FetchPlayUrlContinuation(SongUrlResolver resolver, ContinuationImpl continuation) {
        super(continuation);
        this$0 = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume so that the saved slots are read back.
        label |= Integer.MIN_VALUE;
        return this$0.fetchSongUrlWithRetry(null, this);
    }
}

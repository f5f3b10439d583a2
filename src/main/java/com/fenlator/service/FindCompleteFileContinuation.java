/*
 * Holds the suspended state of AssetResolver.resolveLocalFile between suspension points, and
 * resumes that method with the delivered value by calling it again with this object.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.RepositoryOfflineAudioSourceStore", f = "OfflineAudioPlaybackSource.kt", l = {84, 85}, m = "findCompleteFile")
public final class FindCompleteFileContinuation extends ContinuationImpl {
    // Two object locals survive a suspension here; label tells the method which awaited call has
    // just completed.
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AssetResolver this$0;

    public FindCompleteFileContinuation(AssetResolver assetResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = assetResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A set sign bit distinguishes a resume from a fresh invocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveLocalFile(null, this);
    }
}

/*
 * Keeps the state of a suspended call on the DramaCacher in owner so it can resume. invokeSuspend
 * writes the incoming value to result, sets the sign bit of label and re-enters cacheDrama on
 * owner. It passes four nulls and this object as the continuation.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.DramaOfflineCacheHelper", f = "DramaOfflineCacheHelper.kt", l = 51, m = "enqueueEpisode")
public final class EnqueueEpisodeContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    final DramaCacher owner;
    int label;
    Object result;

    public EnqueueEpisodeContinuation(DramaCacher $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.cacheDrama(null, null, null, null, this);
    }
}

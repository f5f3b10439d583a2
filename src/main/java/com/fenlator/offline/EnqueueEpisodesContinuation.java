/*
 * Resume state for a suspended call on the DramaCacher held in owner; optional is handed to
 * ContinuationImpl as the next continuation to complete. Resuming runs invokeSuspend, which saves
 * the value in result and marks label. It then calls cacheDramas on owner with four null arguments
 * and itself.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.DramaOfflineCacheHelper", f = "DramaOfflineCacheHelper.kt", l = 95, m = "enqueueEpisodes")
public final class EnqueueEpisodesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object L$6;
    Object L$7;
    Object L$8;
    final DramaCacher owner;
    int label;
    Object result;

    public EnqueueEpisodesContinuation(DramaCacher $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.cacheDramas(null, null, null, null, this);
    }
}

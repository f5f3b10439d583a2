/*
 * Carries the state of a suspended call on the OfflineCacheFragment in owner; optional is passed
 * up as the continuation to complete afterwards. Each resume goes through invokeSuspend, which
 * saves the value in result and marks label. It then re-enters applyNovelTitles on owner with null
 * and itself.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCacheFragment", f = "OfflineCacheFragment.kt", l = 1102, m = "reconcileNovelTaskTitles")
public final class ReconcileNovelTaskTitlesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    final OfflineCacheFragment owner;
    int label;
    Object result;

    public ReconcileNovelTaskTitlesContinuation(OfflineCacheFragment $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.applyNovelTitles(null, this);
    }
}

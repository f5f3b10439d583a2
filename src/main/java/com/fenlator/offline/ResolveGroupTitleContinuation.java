/*
 * Holds the suspended state of a call on the OfflineCacheFragment stored in owner. When resumed,
 * invokeSuspend saves the value in result and marks label. It then calls findTaskTitle on owner
 * again.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCacheFragment", f = "OfflineCacheFragment.kt", l = {517, 524}, m = "resolveGroupTitle")
public final class ResolveGroupTitleContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int I$0;
    long J$0;
    final OfflineCacheFragment owner;
    int label;
    Object result;

    public ResolveGroupTitleContinuation(OfflineCacheFragment $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        int shared = OfflineCacheFragment.ZERO;
        this.label = i | Integer.MIN_VALUE;
        // The int and long arguments are passed as 0 and 0L, the object argument as null, and this
        // object as the continuation.
        return owner.findTaskTitle(0, 0L, null, this);
    }
}

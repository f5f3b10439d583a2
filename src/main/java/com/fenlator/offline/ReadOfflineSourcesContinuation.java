/*
 * Keeps the resume state of a suspended call on the OfflineCacheFragment stored in owner. On
 * resume, invokeSuspend records the incoming value in result, raises the sign bit of label and
 * calls fetchItems on owner with null and this object as the continuation.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCacheFragment", f = "OfflineCacheFragment.kt", l = 843, m = "readOfflineSources")
public final class ReadOfflineSourcesContinuation extends ContinuationImpl {
    final OfflineCacheFragment owner;
    int label;
    Object result;

    public ReadOfflineSourcesContinuation(OfflineCacheFragment $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        int shared = OfflineCacheFragment.ZERO;
        this.label = i | Integer.MIN_VALUE;
        return owner.fetchItems(null, this);
    }
}

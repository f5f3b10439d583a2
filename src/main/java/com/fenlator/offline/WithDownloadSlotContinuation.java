/*
 * Resume state for a suspended call on the OfflineDownloadQueue in owner, whose completion,
 * optional, is handed to ContinuationImpl. Each resume runs invokeSuspend, which records the value
 * in result and marks label. It then re-enters runTask on owner with three nulls and this object.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineDownloadQueue", f = "OfflineDownloadQueue.kt", l = {241, 243, 245, 245}, m = "withDownloadSlot")
public final class WithDownloadSlotContinuation<T> extends ContinuationImpl {
    Object L$0;
    Object L$1;
    final OfflineDownloadQueue owner;
    int label;
    Object result;

    public WithDownloadSlotContinuation(OfflineDownloadQueue $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.runTask(null, null, null, this);
    }
}

/*
 * Stores the state of a suspended call on the OfflineDownloadQueue held in owner. On each resume,
 * invokeSuspend records the value in result and sets the sign bit of label. It then re-enters
 * removeJob on owner with null and this continuation.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineDownloadQueue", f = "OfflineDownloadQueue.kt", l = 336, m = "removeWaitingTask")
public final class RemoveWaitingTaskContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    final OfflineDownloadQueue owner;
    int label;
    Object result;

    public RemoveWaitingTaskContinuation(OfflineDownloadQueue $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.removeJob(null, this);
    }
}

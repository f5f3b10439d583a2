/*
 * Holds the suspended state of a call on the OfflineDownloadQueue kept in owner. When resumed,
 * invokeSuspend stores the value in result and flags label, then calls addWaiting on owner with
 * null and this object.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineDownloadQueue", f = "OfflineDownloadQueue.kt", l = 336, m = "registerWaitingTask")
public final class RegisterWaitingTaskContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    final OfflineDownloadQueue owner;
    int label;
    Object result;

    public RegisterWaitingTaskContinuation(OfflineDownloadQueue $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        OfflineDownloadQueue instance = OfflineDownloadQueue.INSTANCE;
        // The flagged label lets addWaiting recognise that it is resuming through this
        // continuation.
        this.label = i | Integer.MIN_VALUE;
        return owner.addWaiting(null, this);
    }
}

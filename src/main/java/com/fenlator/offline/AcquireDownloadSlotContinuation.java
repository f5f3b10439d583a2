/*
 * Holds the resume state of a suspended call on the OfflineDownloadQueue kept in owner. optional
 * is passed to ContinuationImpl as the continuation to complete afterwards. When the call resumes,
 * invokeSuspend records the value in result and marks label. It then calls waitForSlot on owner
 * with two nulls and itself.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineDownloadQueue", f = "OfflineDownloadQueue.kt", l = {250, 252, 254, 342, 275}, m = "acquireDownloadSlot")
public final class AcquireDownloadSlotContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    final OfflineDownloadQueue owner;
    int label;
    Object result;

    public AcquireDownloadSlotContinuation(OfflineDownloadQueue $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        OfflineDownloadQueue instance = OfflineDownloadQueue.INSTANCE;
        // Setting the top bit tells the re-entered method that it is resuming through this object.
        this.label = i | Integer.MIN_VALUE;
        return owner.waitForSlot(null, null, this);
    }
}

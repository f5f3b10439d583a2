/*
 * Keeps the resume state of a suspended call on the OfflineDownloadQueue in owner. Unlike most of
 * these continuations, the call it re-enters, releaseSlot, takes no argument besides the
 * continuation. invokeSuspend saves the incoming value in result, marks label and passes this
 * object on.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineDownloadQueue", f = "OfflineDownloadQueue.kt", l = 336, m = "releaseDownloadSlot")
public final class ReleaseDownloadSlotContinuation extends ContinuationImpl {
    Object L$0;
    final OfflineDownloadQueue owner;
    int label;
    Object result;

    public ReleaseDownloadSlotContinuation(OfflineDownloadQueue $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        OfflineDownloadQueue instance = OfflineDownloadQueue.INSTANCE;
        this.label = i | Integer.MIN_VALUE;
        return owner.releaseSlot(this);
    }
}

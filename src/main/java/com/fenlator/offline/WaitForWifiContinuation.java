/*
 * Holds the suspended state of a call on the OfflineDownloadQueue in owner. On resume,
 * invokeSuspend stores the value in result and flags label. It then calls waitForWifi on owner
 * with null for each object argument, 0 for the int argument, and this continuation.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineDownloadQueue", f = "OfflineDownloadQueue.kt", l = {211, 232}, m = "waitForWifiIfNeeded")
public final class WaitForWifiContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int I$0;
    int I$1;
    final OfflineDownloadQueue owner;
    int label;
    Object result;

    public WaitForWifiContinuation(OfflineDownloadQueue $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        OfflineDownloadQueue instance = OfflineDownloadQueue.INSTANCE;
        // The sign bit marks label so waitForWifi can tell it is being resumed rather than freshly
        // called.
        this.label = i | Integer.MIN_VALUE;
        return owner.waitForWifi(null, null, null, 0, null, this);
    }
}

/*
 * Holds the suspended state of a call on the OfflineTaskManager in owner. When resumed,
 * invokeSuspend stores the value in result and flags label. It then calls playChapter on owner
 * again with four nulls and this continuation, so the method can pick up from where it stopped.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCachedTaskOpener", f = "OfflineCachedTaskOpener.kt", l = {66, 67}, m = "openDrama")
public final class OpenDramaContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    final OfflineTaskManager owner;
    int label;
    Object result;

    public OpenDramaContinuation(OfflineTaskManager $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.playChapter(null, null, null, null, this);
    }
}

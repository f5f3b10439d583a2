/*
 * Resume state for a suspended call on the OfflineTaskManager in owner. optional goes to
 * ContinuationImpl as the continuation completed afterwards. invokeSuspend keeps the incoming
 * value in result, flags label and calls collectRelatedTasks on owner with three nulls and itself.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCachedTaskOpener", f = "OfflineCachedTaskOpener.kt", l = 86, m = "resolveDramaPlaylistTasks")
public final class ResolveDramaPlaylistTasksContinuation extends ContinuationImpl {
    Object L$0;
    final OfflineTaskManager owner;
    int label;
    Object result;

    public ResolveDramaPlaylistTasksContinuation(OfflineTaskManager $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.collectRelatedTasks(null, null, null, this);
    }
}

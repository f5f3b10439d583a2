/*
 * Holds the resume state of a suspended call on the OfflineTaskManager stored in owner. The
 * completion passed in as optional goes to ContinuationImpl. On resume, invokeSuspend keeps the
 * value in result, flags label and calls loadPlayableFile on owner with two null arguments and
 * this object.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCachedTaskOpener", f = "OfflineCachedTaskOpener.kt", l = {111, 112}, m = "buildOfflineDramaMediaItem")
public final class BuildOfflineDramaMediaItemContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    final OfflineTaskManager owner;
    int label;
    Object result;

    public BuildOfflineDramaMediaItemContinuation(OfflineTaskManager $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.loadPlayableFile(null, null, this);
    }
}

/*
 * Carries the suspended state of a call on the OfflineCacheFragment in owner so it can continue
 * later. invokeSuspend saves the value it is resumed with in result, sets the sign bit of label
 * and then re-enters syncTaskItems on owner, passing null and this continuation.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCacheFragment", f = "OfflineCacheFragment.kt", l = 829, m = "autoResumeActiveTasks")
public final class AutoResumeActiveTasksContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    final OfflineCacheFragment owner;
    int label;
    Object result;

    public AutoResumeActiveTasksContinuation(OfflineCacheFragment $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.syncTaskItems(null, this);
    }
}

/*
 * Resume state for a suspended call on the OfflineCacheFragment held in owner. invokeSuspend keeps
 * the value it receives in result and sets the top bit of label. It then returns whatever
 * loadNovelTitles on owner returns when called with null and this continuation.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.OfflineCacheFragment", f = "OfflineCacheFragment.kt", l = 1081, m = "refreshNovelWorkTitles")
public final class RefreshNovelWorkTitlesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    long J$0;
    final OfflineCacheFragment owner;
    int label;
    Object result;

    public RefreshNovelWorkTitlesContinuation(OfflineCacheFragment $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.loadNovelTitles(null, this);
    }
}

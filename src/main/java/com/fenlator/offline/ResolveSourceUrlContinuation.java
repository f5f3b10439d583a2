/*
 * Keeps the resume state of a suspended call on the DramaCacher in owner. invokeSuspend writes the
 * value it is resumed with to result and raises the top bit of label. It then re-enters
 * resolveTextContent on owner with null and this continuation.
 */
package com.fenlator.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.offline.DramaOfflineCacheHelper", f = "DramaOfflineCacheHelper.kt", l = 114, m = "resolveSourceUrl")
public final class ResolveSourceUrlContinuation extends ContinuationImpl {
    final DramaCacher owner;
    int label;
    Object result;

    public ResolveSourceUrlContinuation(DramaCacher $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.resolveTextContent(null, this);
    }
}

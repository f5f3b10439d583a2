/*
 * Stores what a suspended NetRequest call needs in order to resume, bound to the NetRequest in
 * owner. Resuming goes through invokeSuspend, which records the value in result and flags label.
 * It then calls fetchWithLoading on owner with three nulls and this continuation.
 */
package com.fenlator.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.net.NetUtils", f = "NetUtils.kt", l = {136, 75}, m = "requestDataWithAuth")
public final class NetUtilsRequestDataWithAuthContinuation<T> extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    final NetRequest owner;
    int label;
    Object result;

    public NetUtilsRequestDataWithAuthContinuation(NetRequest $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.fetchWithLoading(null, null, null, this);
    }
}

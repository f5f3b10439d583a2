/*
 * Keeps the state of a suspended call on a NetRequest, held in owner, so the call can continue
 * later. On resume, invokeSuspend stores the incoming value in result and sets the sign bit of
 * label. It then re-enters fetchData on owner with three null arguments and itself as
 * continuation.
 */
package com.fenlator.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.net.NetUtils", f = "NetUtils.kt", l = {111, 118}, m = "handleResponse")
public final class NetUtilsHandleResponseContinuation<T> extends ContinuationImpl {
    Object L$0;
    final NetRequest owner;
    int label;
    Object result;

    public NetUtilsHandleResponseContinuation(NetRequest $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        NetRequest shared = NetRequest.INSTANCE;
        this.label = i | Integer.MIN_VALUE;
        return owner.fetchData(null, null, null, this);
    }
}

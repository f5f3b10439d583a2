/*
 * Holds the resume state of a suspended NetCache.getString call, with the NetCache it runs on kept
 * in owner. When resumed, invokeSuspend saves the incoming value in result, marks label and calls
 * getString on owner again, passing null and this object.
 */
package com.fenlator.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.net.NetCache", f = "NetCache.kt", l = 17, m = "getString")
public final class NetCacheGetStringContinuation extends ContinuationImpl {
    final NetCache owner;
    int label;
    Object result;

    public NetCacheGetStringContinuation(NetCache $receiver, ContinuationImpl optional) {
        super(optional);
        this.owner = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int i = this.label;
        // The sign bit of label lets the re-entered method recognise this continuation as its own
        // resume state.
        this.label = i | Integer.MIN_VALUE;
        return owner.getString(null, this);
    }
}

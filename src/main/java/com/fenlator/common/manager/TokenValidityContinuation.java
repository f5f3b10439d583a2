/*
 * Carries the suspended state of TokenRefreshGate.shouldRefresh (two saved references, a long, the
 * label and result) and re-enters it on resume.
 */
package com.fenlator.common.manager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.common.manager.TokenManager", f = "TokenManager.kt", l = {17, 28}, m = "isTokenValid")
public final class TokenValidityContinuation extends ContinuationImpl {
    Object L$1;
    Object L$0;
    long J$0;
    int label;
    Object result;
    final TokenRefreshGate this$0;

    public TokenValidityContinuation(TokenRefreshGate gate, ContinuationImpl completion) {
        super(completion);
        this.this$0 = gate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumption so shouldRefresh picks up this continuation instead of creating a new
        // one.
        this.label |= 0x80000000;
        return this.this$0.shouldRefresh(this);
    }
}

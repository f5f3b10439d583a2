/*
 * Keeps the suspended state of TokenRefreshGate.refreshToken (saved values, resume label and last
 * result) and re-enters that method when resumed.
 */
package com.fenlator.common.manager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.common.manager.TokenManager", f = "TokenManager.kt", l = {109, 59}, m = "refreshTokenIfNeeded")
public final class TokenRefreshContinuation extends ContinuationImpl {
    Object L$0;
    long J$0;
    int label;
    Object result;
    final TokenRefreshGate this$0;

    public TokenRefreshContinuation(TokenRefreshGate gate, ContinuationImpl completion) {
        super(completion);
        this.this$0 = gate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so refreshToken reuses this object rather than
        // allocating another; the low bits still select where it resumes.
        this.label |= 0x80000000;
        return this.this$0.refreshToken(this);
    }
}

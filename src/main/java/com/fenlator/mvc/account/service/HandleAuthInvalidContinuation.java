/*
 * Keeps the suspended state of UserServiceImpl.handleAuthInvalid: on resume invokeSuspend stores
 * the delivered value, flags label and re-enters handleAuthInvalid with this object.
 */
package com.fenlator.mvc.account.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of UserServiceImpl.handleAuthInvalid
@DebugMetadata(c = "com.fenlator.mvc.account.service.UserServiceImpl", f = "UserServiceImpl.kt", l = {195, 198}, m = "handleAuthInvalid")
public final class HandleAuthInvalidContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final UserServiceImpl this$0;

    public HandleAuthInvalidContinuation(UserServiceImpl userServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption and keeps the step in the low bits, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleAuthInvalid(null, this);
    }
}

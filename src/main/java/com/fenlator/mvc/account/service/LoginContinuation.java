/*
 * Keeps the suspended state of UserServiceImpl.login across its suspension points; invokeSuspend
 * saves the resumed value and re-enters login with this object.
 */
package com.fenlator.mvc.account.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of UserServiceImpl.login
@DebugMetadata(c = "com.fenlator.mvc.account.service.UserServiceImpl", f = "UserServiceImpl.kt", l = {155, 161, 173}, m = "login")
public final class LoginContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UserServiceImpl this$0;

    public LoginContinuation(UserServiceImpl userServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags this call as a resumption while the low bits keep the step, e.g. 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, this);
    }
}

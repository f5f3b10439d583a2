/*
 * Keeps the suspended state of UserServiceImpl.logout; invokeSuspend saves the value it resumes
 * with and calls logout again with this object.
 */
package com.fenlator.mvc.account.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of UserServiceImpl.logout
@DebugMetadata(c = "com.fenlator.mvc.account.service.UserServiceImpl", f = "UserServiceImpl.kt", l = 186, m = "logout")
public final class LogoutContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UserServiceImpl this$0;

    public LogoutContinuation(UserServiceImpl userServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the step in the low bits survives: label 1 reads as
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.logout(this);
    }
}

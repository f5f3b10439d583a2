/*
 * Keeps the suspended state of UserServiceImpl.isLogin; invokeSuspend records the value it resumes
 * with and calls isLogin again with this object.
 */
package com.fenlator.mvc.account.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of UserServiceImpl.isLogin
@DebugMetadata(c = "com.fenlator.mvc.account.service.UserServiceImpl", f = "UserServiceImpl.kt", l = {141, 143}, m = "isLogin")
public final class IsLoginContinuation extends ContinuationImpl {
    Object L$0;
    boolean Z$0;
    int label;
    Object result;
    final UserServiceImpl this$0;

    public IsLoginContinuation(UserServiceImpl userServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the saved step readable from the low bits, so label 2
        // turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isLogin(this);
    }
}

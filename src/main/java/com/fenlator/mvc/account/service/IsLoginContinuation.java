package com.fenlator.mvc.account.service;

// Suspend state of UserServiceImpl.isLogin
@Q9.e_2(c = "com.fenlator.mvc.account.service.UserServiceImpl", f = "UserServiceImpl.kt", l = {141, 143}, m = "isLogin")
public final class IsLoginContinuation extends Q9.c_2 {
    Object L$0;
    boolean Z$0;
    int label;
    Object result;
    final UserServiceImpl this$0;

    public IsLoginContinuation(UserServiceImpl userServiceImpl, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = userServiceImpl;
    }

    @Override
    public final Object t(Object obj) {
        // Stores the resume value, then sets only the sign bit of label and keeps its lower bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters isLogin with this object as its continuation.
        return this.this$0.isLogin(this);
    }
}

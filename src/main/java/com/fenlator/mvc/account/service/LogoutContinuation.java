package com.fenlator.mvc.account.service;

// Suspend state of UserServiceImpl.logout
@Q9.e_2(c = "com.fenlator.mvc.account.service.UserServiceImpl", f = "UserServiceImpl.kt", l = 186, m = "logout")
public final class LogoutContinuation extends Q9.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserServiceImpl this$0;

    public LogoutContinuation(UserServiceImpl userServiceImpl, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = userServiceImpl;
    }

    @Override
    public final Object t(Object obj) {
        // Stores the resume value and sets only the sign bit of label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters logout with this object as its continuation.
        return this.this$0.logout(this);
    }
}

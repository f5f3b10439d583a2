package com.fenlator.mvc.account.service;

// Suspend state of UserServiceImpl.login
@Q9.e_2(c = "com.fenlator.mvc.account.service.UserServiceImpl", f = "UserServiceImpl.kt", l = {155, 161, 173}, m = "login")
public final class LoginContinuation extends Q9.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserServiceImpl this$0;

    public LoginContinuation(UserServiceImpl userServiceImpl, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = userServiceImpl;
    }

    @Override
    public final Object t(Object obj) {
        // Stores the resume value and sets only the sign bit of label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters login with a null token and this object as its continuation.
        return this.this$0.login(null, this);
    }
}

/*
 * Suspension state for a MainActivity coroutine. L$0 and L$1 hold two values saved across the
 * suspension point. invokeSuspend records the result, marks a resume and re-enters bindMemberInfo
 * with itself.
 */
package com.fenlator.main;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.main.MainActivity", f = "MainActivity.kt", l = {1311}, m = "updateUserProfileUI")
public final class UpdateUserProfileUiContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MainActivity this$0;

    public UpdateUserProfileUiContinuation(MainActivity mainActivity, ContinuationImpl c_2Var) {
        super(c_2Var);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because, by the continuation convention, a resumed call takes
        // its state from this continuation.
        return this.this$0.bindMemberInfo(null, this);
    }
}

/*
 * Suspension state for a MainActivity coroutine. It keeps the last result, a label and one saved
 * value, and on resume it calls loadSplashConfig again with itself.
 */
package com.fenlator.main;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.main.MainActivity", f = "MainActivity.kt", l = {813, 821}, m = "loadDrawerContactGuardConfig")
public final class DrawerContactGuardContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MainActivity this$0;

    public DrawerContactGuardContinuation(MainActivity mainActivity, ContinuationImpl c_2Var) {
        super(c_2Var);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, by Kotlin's continuation convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSplashConfig(this);
    }
}

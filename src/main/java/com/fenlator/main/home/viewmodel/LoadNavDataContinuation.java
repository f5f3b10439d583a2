/*
 * Coroutine continuation for MainViewModel.loadNavigation. It keeps two saved values, the state
 * label and the last result between suspension points.
 */
package com.fenlator.main.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.main.home.viewmodel.MainViewModel", f = "MainViewModel.kt", l = {61, 66, 69}, m = "loadNavData")
public final class LoadNavDataContinuation extends ContinuationImpl {
    Object savedState0;
    Object savedState1;
    int label;
    Object result;
    final MainViewModel mainViewModel;

    public LoadNavDataContinuation(MainViewModel mainViewModel, ContinuationImpl completion) {
        super(completion);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells loadNavigation that this is a resumption, not a
        // fresh call, before it re-enters with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.mainViewModel.loadNavigation(this);
    }
}

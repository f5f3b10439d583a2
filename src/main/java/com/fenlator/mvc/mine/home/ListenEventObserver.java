package com.fenlator.mvc.mine.home;

import result.ResultState;

/**
 * Forwards each emitted value to bindDefaultState; a non-ResultState value fails the cast.
 */
public final class ListenEventObserver implements androidx.lifecycle.C_2 {
    @Override
    // androidx.lifecycle.C_2
    public final void a(Object resultState) {
        ListenFragment.bindDefaultState((ResultState) resultState);
    }
}

/*
 * Lifecycle Observer that forwards each value, cast to ResultState, to
 * ListenFragment.onDefaultState; other types throw ClassCastException.
 */
package com.fenlator.mvc.mine.home;


import androidx.lifecycle.Observer;

public final class ListenEventObserver implements Observer {
    @Override
    // androidx.lifecycle.Observer
    public final void onChanged(Object resultState) {
        ListenFragment.onDefaultState((me.hgj.jetpackmvvm.state.ResultState) resultState);
    }
}

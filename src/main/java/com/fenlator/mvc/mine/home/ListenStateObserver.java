/*
 * Lifecycle Observer that casts each value to ResultState and passes it to
 * ListenFragment.onEmptyState.
 */
package com.fenlator.mvc.mine.home;


import androidx.lifecycle.Observer;

public final class ListenStateObserver implements Observer {
    @Override
    // androidx.lifecycle.Observer
    public final void onChanged(Object resultState) {
        ListenFragment.onEmptyState((me.hgj.jetpackmvvm.state.ResultState) resultState);
    }
}

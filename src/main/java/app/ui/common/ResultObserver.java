/*
 * A LiveData observer that hands each received ResultState, along with a new NoOpMapper, to c_2.a.
 */
package app.ui.common;

import androidx.lifecycle.Observer;

import me.hgj.jetpackmvvm.ext.c_2;

import me.hgj.jetpackmvvm.state.ResultState;

public final class ResultObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        c_2.a((ResultState) value, new NoOpMapper());
    }
}

/*
 * A LiveData observer that forwards each ResultState change to a static ServiceActivity handler,
 * chosen by selector. A selector of 0 goes to the history error handler, and any other value goes
 * to the edit error handler. Both handlers receive the activity and the state.
 */
package com.fenlator.main.account;

import androidx.lifecycle.Observer;

import me.hgj.jetpackmvvm.state.ResultState;

public final class ServiceActivityObserver2 implements Observer {
    public final ServiceActivity activity;
    public final int selector;

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                ServiceActivity.handleHistoryError(this.activity, (ResultState)obj);
                break;
            default:
                ServiceActivity.handleEditError(this.activity, (ResultState)obj);
                break;
        }
    }

    public ServiceActivityObserver2(ServiceActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}

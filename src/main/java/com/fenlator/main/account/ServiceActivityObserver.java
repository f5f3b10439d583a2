/*
 * Raw LiveData observer that forwards each ResultState to ServiceActivity. Type 0 goes to
 * handleChatResult, and any other value goes to handleUploadResult.
 */
package com.fenlator.main.account;

import androidx.lifecycle.Observer;

import me.hgj.jetpackmvvm.state.ResultState;

public final class ServiceActivityObserver
        implements Observer {
    public final int type;
    public final ServiceActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                // Because the Observer is raw, an emission that is not a ResultState fails at this
                // cast before it reaches the handler.
                ServiceActivity.handleChatResult(this.activity, ((ResultState) value));
                return;
            default:
                ServiceActivity.handleUploadResult(this.activity,
                        ((ResultState) value));
        }
    }

    public ServiceActivityObserver(ServiceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}

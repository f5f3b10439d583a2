package com.fenlator.main.account;

import androidx.lifecycle.Observer;

import kb.a_2;

public final class ServiceActivityObserver2 implements Observer {
    public final ServiceActivity activity;
    public final int selector;

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 reports history load failures; any other value goes to handleEditError, so an
        // unexpected selector is misrouted, not ignored.
        switch (this.selector) {
            case 0:
                ServiceActivity.handleHistoryError(this.activity, (a_2)obj);
                break;
            default:
                ServiceActivity.handleEditError(this.activity, (a_2)obj);
                break;
        }
    }

    public ServiceActivityObserver2(ServiceActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}

/*
 * Performs one-time component setup for an activity when its context becomes available, choosing
 * the activity kind by index. Index 0 treats it as an InjectableFragmentContainerActivity and
 * MusicFragmentContainerActivity with a MusicActivityComponent. Any other index treats it as a
 * HiltMainBaseActivity with a LoginComponent. Each branch checks and sets the injected flag before
 * fetching the component, so repeat calls return early.
 */
package com.fenlator.common;

import android.content.Context;

import com.fenlator.main.HiltMainBaseActivity;
import com.fenlator.main.LoginComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ComponentInjectListener implements OnContextAvailableListener {
    public final int index;
    public final top.wangchenyan.common.ui.activity.BaseActivity activity;

    public ComponentInjectListener(top.wangchenyan.common.ui.activity.BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // Runs the component injection of the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            case 0:
                InjectableFragmentContainerActivity injectableFragmentContainerActivity = (InjectableFragmentContainerActivity) this.activity;
                if (injectableFragmentContainerActivity.injected) {
                    return;
                }
                injectableFragmentContainerActivity.injected = true;
                MusicActivityComponent component = (MusicActivityComponent) injectableFragmentContainerActivity.generatedComponent();
                MusicFragmentContainerActivity musicActivity = (MusicFragmentContainerActivity) injectableFragmentContainerActivity;
                // MusicActivityComponent declares no methods, so this only dereferences the
                // component after the casts.
                component.getClass();
                return;
            default:
                HiltMainBaseActivity browserActivity = (HiltMainBaseActivity) this.activity;
                if (browserActivity.injected) {
                    return;
                }
                browserActivity.injected = true;
                ((LoginComponent) browserActivity.generatedComponent()).getClass();
                return;
        }
    }
}

/*
 * Fragment container activity that supplies a Hilt activity component and view model factory. The
 * constructor registers a ComponentInjectListener with index 0, which sets injected when the
 * context becomes available. generatedComponent creates its ActivityComponentManager lazily, once,
 * under double-checked locking on componentLock.
 */
package com.fenlator.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import top.wangchenyan.common.ui.activity.FragmentContainerActivity;

public abstract class InjectableFragmentContainerActivity extends FragmentContainerActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragmentContainerActivity() {
        addOnContextAvailableListener(new ComponentInjectListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

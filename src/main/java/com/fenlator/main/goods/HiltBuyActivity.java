/*
 * Hilt base for BuyActivity. The constructor registers a listener that injects once a context is
 * available, generatedComponent lazily builds one ActivityComponentManager per instance, and the
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.fenlator.main.goods;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBuyActivity extends top.wangchenyan.common.ui.activity.BaseActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * InjectOnContextListener sets this before injecting, so a repeated callback injects only
     * once.
     */
    public boolean injected = false;

    public HiltBuyActivity() {
        addOnContextAvailableListener(new InjectOnContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the second check inside the lock stops two
        // concurrent first calls from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

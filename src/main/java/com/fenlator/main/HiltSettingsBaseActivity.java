/*
 * Base activity for the settings screen. Its constructor registers SettingsInjectListener, which
 * marks the activity injected the first time its context is available. The Hilt component manager
 * is created once under a lock, and the default view-model factory is wrapped by Hilt's activity
 * factory.
 */
package com.fenlator.main;

public abstract class HiltSettingsBaseActivity extends top.wangchenyan.common.ui.activity.BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by SettingsInjectListener, so the component lookup runs only once.
     */
    public boolean injected = false;

    public HiltSettingsBaseActivity() {
        addOnContextAvailableListener(new SettingsInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

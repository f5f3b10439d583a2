/*
 * Base for binding-based MVVM activities. Its constructor registers a context-available listener,
 * so Hilt injection into MainActivity runs when the context becomes available during the base
 * onCreate. The Hilt activity component is created lazily and shared, and the default view-model
 * factory is wrapped by Hilt. Every concrete subclass must be a MainActivity, because the listener
 * casts to it.
 */
package com.fenlator.main;

import com.fenlator.common.BaseBindingActivity;

public abstract class BaseMvvmActivity<VB extends androidx.viewbinding.ViewBinding, VM extends androidx.lifecycle.ViewModel> extends BaseBindingActivity<VB, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by MainActivityInjectListener on its first call; later calls see true and skip
     * injection.
     */
    public boolean injected = false;
    /** Read by BaseActivityV2Basic for the system-bar appearance; null skips that call. */
    public static android.app.Activity activity;

    public BaseMvvmActivity() {
        addOnContextAvailableListener(new MainActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes a manager built by one thread visible to others,
        // the lock lets only one be built, and the outer check avoids locking after the first
        // call.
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

/*
 * Base for MoreRankingActivity, visible only within its package, that injects the activity once
 * its context is available. The constructor registers a context listener that calls inject().
 * inject() casts the lazily created component to MoreRankingInjector and passes the activity to
 * its inject method. A flag keeps that from running more than once. The default ViewModel factory
 * is replaced by Hilt's activity factory, which wraps the one the superclass supplies.
 */
package com.fenlator.main.more;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenlator.base.v2.BaseActivityV2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_MoreRankingActivity<VM extends me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, DB extends ViewDataBinding> extends BaseActivityV2<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Read without the lock first; volatile makes a manager published by another thread visible
     * here.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_MoreRankingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {

            @Override
            public final void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is raised before the component is used, so a second context callback cannot
        // inject twice.
        if (!injected) {
            injected = true;
            ((MoreRankingInjector) generatedComponent()).inject((MoreRankingActivity) this);
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

/*
 * Hilt base for BuyVipActivity, built on BaseActivityV2 with the ViewModel and binding type
 * parameters passed through. The constructor defers inject to a context-available callback. The
 * component manager is created lazily by the overridable createComponentManager, and both
 * generatedComponent and componentManager reach it through getComponentManager. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.fenlator.main.goods;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenlator.base.v2.BaseActivityV2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BuyVipActivity<VM extends me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, DB extends ViewDataBinding> extends BaseActivityV2<VM, DB> implements GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject do its work at most once per instance, however often it is called.
     */
    private boolean injected = false;

    public Hilt_BuyVipActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registering here moves inject out of construction and into the callback that fires once
        // the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(android.content.Context context) {
                Hilt_BuyVipActivity.this.inject();
            }
        });
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance, inside the lock.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Public, so it can be called directly as well as from the callback; once the flag is set,
     * later calls return at once.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members for this activity; only the casts remain.
            BuyVipActivityInjector injector = (BuyVipActivityInjector) generatedComponent();
            BuyVipActivity activity = (BuyVipActivity) this;
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The volatile field lets the unlocked check see a manager built on another thread, and
        // the second check under the lock prevents building a second one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}

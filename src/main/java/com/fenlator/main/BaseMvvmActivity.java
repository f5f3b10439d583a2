package com.fenlator.main;

import com.fenlator.common.BaseBindingActivity;

public abstract class BaseMvvmActivity<VB extends O1.a_2, VM extends androidx.lifecycle.S_2> extends BaseBindingActivity<VB, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMvvmActivity() {
        // The listener runs during super.onCreate, so injected fields are set once that call
        // returns.
        addOnContextAvailableListener(new MainActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one component manager is
        // created.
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
     public final androidx.lifecycle.V_2.b_2 getDefaultViewModelProviderFactory() {
         return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
     }
}

package com.fenlator.main;

public abstract class HiltSplashBaseActivity extends top.wangchenyan.common.ui.activity.BaseActivity implements w9.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSplashBaseActivity() {
        // Type 0 sends ActivityInjectListener down the splash branch, so subclasses must be
        // SplashActivity.
        addOnContextAvailableListener(new ActivityInjectListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one component manager is
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

     @Override
     public final androidx.lifecycle.V_2.b_2 getDefaultViewModelProviderFactory() {
         return t9.a_2.a(this, super.getDefaultViewModelProviderFactory());
     }
}

/*
 * Base activity for Hilt injection. The constructor registers a context-available listener that
 * calls inject, and inject resolves the activity component through generatedComponent once. The
 * view-model factory is wrapped with Hilt's activity factory.
 */
package com.fenlator.customer.service.v3;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new InjectOnContextAvailableListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers still create a single
        // ActivityComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The flag turns later calls into no-ops. The casts throw ClassCastException if the
        // component is not a CustomerServiceMarker or this is not a CustomerServiceV3Activity.
        if (!injected) {
            injected = true;
            CustomerServiceMarker customerServiceMarker = (CustomerServiceMarker) generatedComponent();
            CustomerServiceV3Activity customerServiceV3Activity = (CustomerServiceV3Activity) this;
            customerServiceMarker.getClass();
        }
    }
}

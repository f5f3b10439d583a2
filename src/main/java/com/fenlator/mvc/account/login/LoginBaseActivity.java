/*
 * Connects the login screen to Hilt. The constructor registers an ActivityInjectListener (kind 1),
 * which runs when a context becomes available. generatedComponent lazily builds a single
 * ActivityComponentManager, and the default view-model factory is wrapped by Hilt's activity
 * factory.
 */
package com.fenlator.mvc.account.login;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.main.ActivityInjectListener;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LoginBaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LoginBaseActivity() {
        this.addOnContextAvailableListener(new ActivityInjectListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // With the volatile field, double-checked locking means concurrent first calls create only
        // one manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

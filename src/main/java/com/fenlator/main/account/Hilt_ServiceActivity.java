/*
 * Adds Hilt field injection to ServiceActivity through an abstract superclass. The constructor
 * registers a context-available listener that calls inject(). inject() runs at most once: it takes
 * the generated component from a lazily created ActivityComponentManager and has it configure the
 * activity. The class also wraps the default ViewModel factory with Hilt's activity factory.
 */
package com.fenlator.main.account;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenlator.base.v2.BaseActivityV2;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class Hilt_ServiceActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivityV2<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on first use in activityComponentManager. It is volatile so that the double-checked
     * lock there publishes a fully built manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before configuring in inject, so the component configures this activity only once even
     * if the context becomes available again.
     */
    private boolean injected = false;

    public Hilt_ServiceActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener is registered in the constructor so that injection happens as the activity
        // gets its context during onCreate. Injected fields are then ready before subclass setup
        // code runs.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager(
    ) {
        return activityComponentManager();
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
    ) {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager(
    ) {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent(
    ) {
        return activityComponentManager()
                .generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
    ) {
        // Wraps the factory inherited from BaseActivityV2 instead of replacing it, so view models
        // that Hilt does not provide still come from the parent's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject(
    ) {
        // The cast assumes that the runtime class is ServiceActivity; any other subclass would
        // throw ClassCastException here.
        if (!injected) {
            injected = true;
            ((ServiceActivityConsumer) this.generatedComponent(
            )).configure(((ServiceActivity) (this)));
        }
    }
}

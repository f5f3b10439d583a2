/*
 * Adds Hilt fragment plumbing to the history screen on top of BaseFragment, keeping its view model
 * and binding type parameters. Both onAttach overloads wrap the host context once and then call
 * inject, whose flag limits its casts to the first call. The component manager is built lazily
 * under a lock through createComponentManager, and both componentManager and generatedComponent go
 * through that lazy getter. getContext, onGetLayoutInflater and the view model factory expose the
 * component to the fragment's views and view models.
 */
package com.fenlator.mvc.mine.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenlator.base.v2.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_HistoryFragment<VM extends me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Holds a FragmentContextWrapper; it stays null until the first attach or the first getContext
     * call while attached.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call, so its base is the context of that first attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Called by lazyComponentManager at most once per instance, under the lock; an override
     * changes which manager is stored.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The component comes from the lazily created manager, so the first call may take the
        // lock.
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, so this returns null unless the flag disabled
        // that, in which case the stale wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this fragment can be created through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call this, because Fragment.onAttach(Context) also calls
     * onAttach(Activity); the flag keeps the work to the first call, and the cast throws
     * ClassCastException if the component does not implement HomeMarkerInterface.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            HomeMarkerInterface injector = (HomeMarkerInterface) generatedComponent();
            HistoryFragment fragment = (HistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a component-aware context for views inflated in this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: the volatile field makes a manager published by one thread
        // visible to the unlocked check in another.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A wrapper from an earlier attach must belong to this same activity, or the check below
        // throws.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            attachedToSameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}

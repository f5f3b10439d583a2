/*
 * Adds Hilt injection to the home list fragment. The fragment's context is wrapped once in a
 * FragmentContextWrapper, a FragmentComponentManager is built on first use, and the first attach
 * injects the fragment through HomeComponent. getContext and the layout inflater both hand out the
 * wrapped context, so views and lookups see the fragment's component. Both onAttach overloads
 * share the injected flag, so injection happens once per instance.
 */
package com.fenlator.mvc.discover.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseListFragment;
import base.BasePresenter2;
import base.BaseView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HomeBaseFragment<V extends BaseView, P extends BasePresenter2<? super V>>
        extends BaseListFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set once, when the wrapper is made. While false, getContext returns null once the base
     * fragment has no context.
     */
    public boolean disableGetContextFix;

    public FragmentContextWrapper contextWrapper;

    /**
     * Volatile so that the unsynchronized first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns null
        // instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The casts below need the object to be a HomeFragment and the component to be a
        // HomeComponent; any other type throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((HomeComponent) generatedComponent()).inject((HomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper rawContext = contextWrapper;
        // Throws IllegalStateException if an earlier attach wrapped a different activity, so one
        // instance cannot be moved to a new activity.
        dagger.hilt.internal.Preconditions.checkState(
                rawContext == null || FragmentComponentManager.findActivity(rawContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((HomeComponent) generatedComponent()).inject((HomeFragment) this);
        }
    }
}

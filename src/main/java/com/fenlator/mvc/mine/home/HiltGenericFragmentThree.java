/*
 * Abstract LoadSirFragment base that supplies Hilt injection for a HistoryFragment2 subclass. The
 * first onAttach creates a context wrapper, asks the lazily built component manager for the
 * component and calls ListenFragmentComponent.injectListenFragment on this fragment. Afterwards
 * getContext returns the wrapper, layout inflation is cloned onto a fragment-bound context, and
 * view models are created through Hilt's default factory.
 */
package com.fenlator.mvc.mine.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenlator.common.LoadSirFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltGenericFragmentThree<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Null until generatedComponent first runs; volatile pairs with the lock below for
     * double-checked creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    /**
     * Once true it stays true, so a fragment instance is injected a single time.
     */
    public boolean componentInjected = false;
    public boolean useHiltFragmentWrapper;

    @Override
    public final Object generatedComponent() {
                if (this.fragmentComponentManager == null) {
                    synchronized (this.fragmentComponentManagerLock) {
                        // The second null check inside the lock stops two racing threads from each
                        // creating a manager.
                        if (this.fragmentComponentManager == null) {
                            this.fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                        }
                    }
                }
                return this.fragmentComponentManager.generatedComponent();
            }

    public final void initContext() {
        // Creates the wrapper from the current host context; only the first call made while the
        // wrapper is null has any effect.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useHiltFragmentWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without a host context the wrapper cannot be built, so unless the flag is set the method
        // reports null.
        if (super.getContext() == null && !this.useHiltFragmentWrapper) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can supply view models, passing the inherited one in
        // as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.componentInjected) {
            // The cast throws ClassCastException unless the runtime class is HistoryFragment2; the
            // flag stays set even if injection then throws.
            this.componentInjected = true;
            ((ListenFragmentComponent) generatedComponent()).injectListenFragment((HistoryFragment2) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when the fragment, already wrapped for one activity, is attached to another.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ListenFragmentComponent) generatedComponent()).injectListenFragment((HistoryFragment2) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

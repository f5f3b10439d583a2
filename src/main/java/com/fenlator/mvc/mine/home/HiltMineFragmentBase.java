/*
 * Abstract BaseUserPrefsFragment base that gives a MineFragment subclass Hilt injection. On first
 * attach it wraps the host context, lazily builds the component manager and passes this fragment
 * to MineFragmentInjector.injectMineFragment. The wrapper then backs getContext and inflated
 * views, and the view-model factory defers to Hilt's fragment factory wrapped around the inherited
 * one.
 */
package com.fenlator.mvc.mine.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltMineFragmentBase extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Lazily created; volatile so the double-checked read in generatedComponent is well defined
     * across threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads; it is set before injecting to stop a second injection.
     */
    public boolean componentInjected = false;
    public boolean useHiltFragmentWrapper;

    @Override
    // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.fragmentComponentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // The first call wraps whatever super.getContext returns at that point; later calls
            // leave the wrapper and the flag as they are.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useHiltFragmentWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only when there is no host context and the flag is false; otherwise the lazily
        // built wrapper is returned.
        if (super.getContext() == null && !this.useHiltFragmentWrapper) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.componentInjected) {
            // The cast throws ClassCastException unless this is a MineFragment.
            this.componentInjected = true;
            ((MineFragmentInjector) generatedComponent()).injectMineFragment((MineFragment) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must map back to this activity; an instance kept and
        // moved to a new activity fails here.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((MineFragmentInjector) generatedComponent()).injectMineFragment((MineFragment) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a context wrapper bound to this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

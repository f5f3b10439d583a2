/*
 * Abstract Fragment base that ties a MineFragment2 subclass to a Dagger Hilt fragment component.
 * The first attach builds a context wrapper and, through the lazily created component manager,
 * injects the fragment via FragmentInjector. getContext and onGetLayoutInflater then hand out that
 * wrapper, so lookups and inflated views resolve against the fragment's component, and the
 * view-model factory goes through Hilt's defaults.
 */
package com.fenlator.mvc.mine.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Created lazily in generatedComponent; volatile so the unlocked null check never sees a
     * half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    /**
     * Never reset here, so each instance is injected at most once across both onAttach overloads.
     */
    public boolean componentInjected = false;
    public boolean useHiltFragmentWrapper;

    @Override
    // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager per fragment even when several threads make
        // the first call at once.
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
        // The body runs only while contextWrapper is null; the flag below is sampled at that same
        // moment and not re-read.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useHiltFragmentWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the flag false, a fragment without a host context reports null rather than a stale
        // wrapper; with it true the old wrapper is returned.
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
        // The flag is set before injecting; the cast throws ClassCastException unless the runtime
        // class is a MineFragment2.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((MineFragment2) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws with the message below when an existing wrapper belongs to another activity, that
        // is, when the same instance is attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((MineFragment2) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates with a context wrapper bound to this fragment, so views can reach its
        // component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

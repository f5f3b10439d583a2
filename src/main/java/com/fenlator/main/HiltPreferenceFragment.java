/*
 * Hilt wiring for a PreferenceFragmentCompat whose concrete class must be
 * SettingsActivity.SettingsFragment. On attach it wraps the host context once in a
 * FragmentContextWrapper and injects the fragment through SettingsFragmentComponent. It then hands
 * out that wrapper from getContext and through the layout inflater. The component manager is built
 * lazily under a lock, and injectedFlag limits injection to one run whichever onAttach overload
 * fires.
 */
package com.fenlator.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltPreferenceFragment extends androidx.preference.PreferenceFragmentCompat implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on the first attach and never cleared, so after detach it still points at the old
     * host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * injected comes from FragmentGetContextFix and only governs getContext(). injectedFlag is the guard that
     * limits inject to once.
     */
    public boolean injected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    /**
     * Requires super.getContext() to be non-null on the first call, which holds inside onAttach;
     * later calls reuse the same wrapper.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null. With the fix enabled (flag false) this returns
        // null; with the fix disabled it returns the stale wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity. Injection therefore usually happens in that overload first, and the flag below
        // then returns early.
        super.onAttach(context);
        ensureContextWrapper();
        if (injectedFlag) {
            return;
        }
        // The flag is set before injecting. The cast throws ClassCastException for any subclass
        // other than SettingsFragment.
        injectedFlag = true;
        ((SettingsFragmentComponent) generatedComponent()).inject((SettingsActivity.SettingsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the clone get a context bound to this fragment, so Hilt can reach
        // its component from them.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, which happens when the fragment is re-attached to a new host. On the
        // first attach the wrapper is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (injectedFlag) {
            return;
        }
        injectedFlag = true;
        ((SettingsFragmentComponent) generatedComponent()).inject((SettingsActivity.SettingsFragment) this);
    }
}

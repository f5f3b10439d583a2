/*
 * Hilt base for a MemberHomeFragment, built on BaseUserPrefsFragment, that lazily builds a
 * fragment component, wraps the host context and runs a one-time attach step. Either onAttach
 * overload ensures the wrapper, then casts the component to MemberHomeComponent and this fragment
 * to MemberHomeFragment; no injection method is called. getContext and onGetLayoutInflater return
 * wrapped contexts, and the default ViewModel factory comes from Hilt's fragment factories.
 */
package com.fenlator.mvc.member.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MemberHomeBaseFragment extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean isHiltContext;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner one, under
        // componentLock, keeps a second thread from building another.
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
        // Returns null once the base context is gone, unless isHiltContext was set, in which case
        // the earlier wrapper is still handed out.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Builds the wrapper once from the base context and records the Hilt flag; later calls reuse
     * both.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails when the fragment is attached again to a different activity than the one the
        // existing wrapper belongs to.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guarded by injected so the step runs once; the cast to MemberHomeFragment throws
        // ClassCastException for any other subclass.
        if (!injected) {
            injected = true;
            // The component has nothing to inject; only the casts and the null check remain.
            MemberHomeComponent component = (MemberHomeComponent) generatedComponent();
            MemberHomeFragment fragment = (MemberHomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component has nothing to inject; only the casts and the null check remain.
            MemberHomeComponent component = (MemberHomeComponent) generatedComponent();
            MemberHomeFragment fragment = (MemberHomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

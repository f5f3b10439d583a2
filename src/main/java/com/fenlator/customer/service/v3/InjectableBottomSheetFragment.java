/*
 * Base bottom sheet for Hilt injection that wraps the fragment's context and layout inflater in
 * Hilt component contexts and injects itself once through FragmentInjector. ensureComponentContext
 * creates the wrapper lazily, and getContext and both onAttach overloads reuse it. The injected
 * flag keeps a second attach from injecting again.
 */
package com.fenlator.customer.service.v3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper once per instance, and only after a base context exists. The flag from
     * FragmentGetContextFix is read at the same time and never changes afterwards.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            // super.getContext() is read here rather than getContext(). The overridden getContext
            // would call back into this method before the wrapper exists and recurse without end.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // The flag is only set alongside the wrapper, so when it is true the cached wrapper is
        // returned even after the base context is gone. Otherwise a null base context gives null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity. In
        // the usual case the wrapper and the injection are therefore done inside this super call,
        // and the two steps below find them already done.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CustomerServiceRecoveryBottomSheet customerServiceRecoveryBottomSheet = (CustomerServiceRecoveryBottomSheet) this;
            ((FragmentInjector) generatedComponent()).inject(customerServiceRecoveryBottomSheet);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context that wraps the inflater's own context
        // with this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper from an earlier attach must belong to this same activity, or checkState throws
        // IllegalStateException. A first attach passes because no wrapper exists yet.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CustomerServiceRecoveryBottomSheet customerServiceRecoveryBottomSheet = (CustomerServiceRecoveryBottomSheet) this;
            ((FragmentInjector) generatedComponent()).inject(customerServiceRecoveryBottomSheet);
        }
    }
}

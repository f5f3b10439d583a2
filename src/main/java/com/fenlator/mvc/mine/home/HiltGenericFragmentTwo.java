/*
 * Abstract LoadSirFragment base that binds a CouponListFragment subclass to a Hilt fragment
 * component. The first attach builds a context wrapper, creates the component manager on demand
 * and casts the component to ChildFragmentComponent. That type has no methods, so nothing is
 * injected and the step only verifies the casts and a non-null component. Context lookups, layout
 * inflation and view-model creation are then routed through Hilt's fragment helpers.
 */
package com.fenlator.mvc.mine.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenlator.common.LoadSirFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltGenericFragmentTwo<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Written only under fragmentComponentManagerLock; volatile so readers outside the lock see it
     * fully built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    public boolean componentInjected = false;
    /**
     * Decides in getContext whether a fragment without a host context still returns its old
     * wrapper.
     */
    public boolean useHiltFragmentWrapper;

    @Override
    // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
                // The fast path skips the lock once the manager exists; the inner check settles a
                // race between first callers.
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
        // Only the first call with a null wrapper builds it and samples the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useHiltFragmentWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final Context getContext() {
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
        // The guard is set before the casts, so a failed cast is not retried on a later attach.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ChildFragmentComponent component = (ChildFragmentComponent) generatedComponent();
            // Throws ClassCastException if this is not a CouponListFragment.
            CouponListFragment couponListFragment = (CouponListFragment) this;
            // Throws NullPointerException if the component is null; the returned class is
            // discarded.
            component.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // An earlier wrapper must belong to this same activity, otherwise the precondition fails
        // with the message shown.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ChildFragmentComponent component = (ChildFragmentComponent) generatedComponent();
            CouponListFragment couponListFragment = (CouponListFragment) this;
            component.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater clone carries a fragment-bound context, so inflated views can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

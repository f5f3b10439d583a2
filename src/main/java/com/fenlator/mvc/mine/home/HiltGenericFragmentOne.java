/*
 * Abstract LoadSirFragment base that attaches a PurchaseRecordFragment subclass to a Hilt fragment
 * component. On first attach it builds the context wrapper, creates the component manager on
 * demand and casts the component to HiltFragmentComponent. No injector method is called, so the
 * attach step only checks the casts and that the component is non-null. Context, layout inflater
 * and view-model factory all go through Hilt's fragment wrappers.
 */
package com.fenlator.mvc.mine.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenlator.common.LoadSirFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltGenericFragmentOne<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Written once under fragmentComponentManagerLock; volatile makes the first, unlocked read see
     * the finished object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    public boolean componentInjected = false;
    /**
     * Taken from Hilt's get-context flag when initContext builds the wrapper; getContext uses it
     * to decide whether a fragment without a host context still gets the wrapper.
     */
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
        // The body runs once; later calls return without touching either field.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useHiltFragmentWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Reached when there is no host context and the flag is false, so callers see null as they
        // would from a plain detached Fragment.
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
        // Injection guard: it is set first, so when both overloads run for the same attach the
        // work happens once.
        if (!this.componentInjected) {
            this.componentInjected = true;
            HiltFragmentComponent component = (HiltFragmentComponent) generatedComponent();
            // Throws ClassCastException if the concrete subclass is not a PurchaseRecordFragment.
            PurchaseRecordFragment purchaseRecordFragment = (PurchaseRecordFragment) this;
            // Throws NullPointerException if the generated component is null.
            component.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects attachment to a different activity: an existing wrapper must resolve to the same
        // activity that is passed in.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            HiltFragmentComponent component = (HiltFragmentComponent) generatedComponent();
            PurchaseRecordFragment purchaseRecordFragment = (PurchaseRecordFragment) this;
            component.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflates views with a context wrapper bound to this fragment rather than the bare host
        // context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

/*
 * Wires a fragment into Hilt: it lazily builds one FragmentComponentManager, wraps the base
 * context so getContext and the layout inflater expose the fragment's component, and injects
 * BenefitHomeFragment through FragmentInjector on first attach. The injected flag keeps injection
 * to one call across both onAttach overloads.
 */
package com.fenlator.mvc.benefit.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BenefitHomeFragmentBase extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Copied from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean _disableRecordingOnStart;
    public ViewComponentManager.FragmentContextWrapper _contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Runs its body once: later calls keep the first wrapper and flag even after the base context
     * changes.
     */
    public final void ensureContextWrapper() {
        if (this._contextWrapper == null) {
            this._contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this._disableRecordingOnStart = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures one manager is built even if
        // threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned rather than a stale wrapper.
        if (super.getContext() == null && !this._disableRecordingOnStart) {
            return null;
        }
        ensureContextWrapper();
        return this._contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // When the host has an activity, super.onAttach(context) has already run
        // onAttach(Activity), which set this flag, so injection is not repeated.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BenefitHomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapped context so views inflated by this fragment resolve its
        // component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this._contextWrapper;
        // The condition holds on first attach, when there is no wrapper yet, or when the activity of the
        // existing wrapper is this same activity.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Called after the check, so the check sees only a wrapper left from an earlier attach.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BenefitHomeFragment) this);
        }
    }
}

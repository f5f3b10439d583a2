/*
 * Gives a fragment Hilt dependency injection. The component manager is built lazily and the host
 * context is wrapped so that lookups and inflated views reach the fragment component. Each
 * onAttach overload first ensures the context wrapper exists and then injects through
 * generatedComponent. The injected flag limits that injection to once per instance. getContext and
 * onGetLayoutInflater both hand out wrapped contexts rather than the raw host.
 */
package com.fenlator.mvc.mine.local;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseUserPrefsFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextCheckDisabled;
    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a fully built
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Not attached yet: no context unless the get-context fix is disabled
        if (super.getContext() == null && !this.contextCheckDisabled) {
            return null;
        }
        // Once created, the wrapper is kept for the fragment's life. Later calls return the same
        // wrapper even if the host changes.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context tied to this fragment's component, so
        // they can resolve fragment-scoped bindings.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The wrapper is never reset. Reattaching to a different activity would leave it pointing
        // at the old one, so that case fails here.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when there is a host
        // activity. Both overloads can therefore run for one attach, and this flag stops a second
        // injection.
        if (this.injected) {
            return;
        }
        // The cast succeeds only when the runtime instance is a MineLocalFragment. Any other
        // subclass throws ClassCastException here.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((MineLocalFragment) (Object) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((MineLocalFragment) (Object) this);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read once from the host context and stored, and getContext relies on
            // that stored value.
            this.contextCheckDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that view models with injected constructors can be
        // created. Other view models fall back to the original factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives the collect-song bottom sheet a Hilt fragment component and a wrapped Context. On the
 * first attach, the context wrapper is built from the host context, and then a one-time injection
 * step creates the component and checks two casts. The component manager is created lazily under a
 * lock. getContext, onGetLayoutInflater and the view model factory hand out wrapped or Hilt-aware
 * objects, so inflated views and view models are resolved through that component.
 */
package com.fenlator.mvc.mine.collect.song;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltCollectSongBottomSheet extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The body runs only while no wrapper exists, so the wrapper is built from the context of the
     * first attach and kept afterwards.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper; getContext uses it to decide what to return after
            // detach.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this sheet can be created through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Fragment.onAttach(Context) also calls onAttach(Activity), so the flag keeps these casts
        // to the first call.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            CollectSongInjector injector = (CollectSongInjector) generatedComponent();
            CollectSongBottomSheet fragment = (CollectSongBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a component-aware context, so views inflated for this sheet see it
        // instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A wrapper left from an earlier attach must point to the same activity; if it points to
        // another one, the check below throws.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            attachedToSameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            CollectSongInjector injector = (CollectSongInjector) generatedComponent();
            CollectSongBottomSheet fragment = (CollectSongBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, so this returns null unless the flag disabled
        // that, in which case the old wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}

/*
 * Hilt base for the current-playlist bottom sheet. It wraps the fragment's context in a
 * FragmentContextWrapper, lazily builds one FragmentComponentManager, and injects on the first
 * attach. Both onAttach overloads call initContextWrapper before injecting, so getContext and
 * layout inflation return wrapped contexts. The injected flag means only the first of the two
 * callbacks injects. The inject call casts this to CurrentPlaylistFragment, so any other subclass
 * fails on attach.
 */
package com.fenlator.main.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PlaylistBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Set from FragmentGetContextFix. When true, getContext skips the null return for a fragment
     * with no host context and returns the wrapper instead.
     */
    public boolean usesLegacyContext;

    public final void initContextWrapper() {
        // The wrapper is created only once, so later calls keep the first one and the context
        // stays the same while attached.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock stops two threads from each building a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, the fragment reports null unless legacy behaviour is enabled.
        if (super.getContext() == null && !this.usesLegacyContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PlaylistInjector) this.generatedComponent()).inject(((CurrentPlaylistFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // its Hilt components.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z1 = true;
        // An existing wrapper must belong to this same activity; attaching to a different activity
        // fails the checkState below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z1 = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z1, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PlaylistInjector) this.generatedComponent()).inject(((CurrentPlaylistFragment) this));
        }
    }

}

/*
 * Hilt base for the notice fragment. It wraps the host context so Hilt can resolve fragment-scoped
 * bindings, and it lazily builds one FragmentComponentManager that is shared across threads. The
 * one-time injection step runs on the first onAttach. getContext and onGetLayoutInflater both hand
 * out the wrapped context, and the default ViewModel factory goes through Hilt's fragment factory.
 * ensureContextWrapper reads super.getContext(), so it is only meaningful once the fragment is
 * attached.
 */
package com.fenlator.mvc.notice;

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
import dagger.hilt.internal.Preconditions;

public abstract class HiltNoticeFragment extends BaseUserPrefsFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAttached;
    public volatile FragmentComponentManager generatedComponentInstance;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the get-context fix is disabled, this flag lets getContext keep returning the
            // wrapper even after super.getContext() becomes null.
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.generatedComponentInstance == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentInstance == null) {
                    this.generatedComponentInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentInstance.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix-disabled flag keeps the wrapper available.
        if (super.getContext() != null || this.contextAttached) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // injectionDone makes this block run once, even if both onAttach overloads are called.
        if (!this.injectionDone) {
            this.injectionDone = true;
            NoticeEntryPoint entryPoint = (NoticeEntryPoint) generatedComponent();
            // The cast checks that this is the concrete injected fragment.
            NoticeFragment noticeFragment = (NoticeFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt wrapper as their context, so their lookups resolve
        // through this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z = true;
        // The check fails only when a wrapper already exists and belongs to a different activity,
        // which means the fragment is being attached again to a new host.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            NoticeEntryPoint entryPoint = (NoticeEntryPoint) generatedComponent();
            NoticeFragment noticeFragment = (NoticeFragment) this;
            entryPoint.getClass();
        }
    }
}

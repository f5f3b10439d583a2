/*
 * Hilt-style base for the search fragment that wraps the host context in a FragmentContextWrapper
 * and lazily builds one FragmentComponentManager per instance. On first attach it casts that
 * component to SearchFragmentComponent and itself to SearchFragment. getContext, the layout
 * inflater and the ViewModel factory all go through Hilt helpers, so callers see the wrapped
 * context.
 */
package com.fenlator.mvc.search;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract public class BaseSearchFragment extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {

	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean hasContext;
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
	public final Object componentLock = new Object();
	public boolean injected = false;

	/**
	 * Builds the wrapper only once, from the base context present at that moment, and records the
	 * Hilt flag in hasContext at the same time. Later calls change neither.
	 */
	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasContext = (dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()));
		}
	}
	@Override
	public final java.lang.Object generatedComponent() {
		// Double-checked locking: the volatile holder is read without the lock, and the lock
		// guards only the first creation, so concurrent callers share one manager.
		if (componentHolder == null) {
			synchronized (componentLock) {
				if (componentHolder == null) {
					componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}

	@Override
	public final android.content.Context getContext() {
		// Returns null before attach, or after detach when hasContext is false. With hasContext
		// true, the stored wrapper is returned even though the base context is gone.
		if ((super.getContext()) == null && !(this.hasContext)) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, BaseSearchFragment.super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(android.content.Context context) {
		super.onAttach(context);
		initContextWrapper();
		// The injected flag keeps this block to one run even when both onAttach overloads fire.
		// The cast throws ClassCastException unless the concrete class is SearchFragment.
		if (!injected) {
			injected = true;
			SearchFragmentComponent searchFragmentComponent = (SearchFragmentComponent) generatedComponent();
			SearchFragment searchFragment = (SearchFragment) this;
			searchFragmentComponent.getClass();
		}
	}

	@Override
	public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
		android.view.LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
		return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
	}

	@Override
	public final void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		boolean sameActivity;
		// A null wrapper means no earlier attach and counts as the same activity. Otherwise the
		// wrapper's activity must be the new one, or checkState throws.
		if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
			sameActivity = false;
		} else {
			sameActivity = true;
		}

		dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			SearchFragmentComponent searchFragmentComponent = (SearchFragmentComponent) generatedComponent();
			SearchFragment searchFragment = (SearchFragment) this;
			searchFragmentComponent.getClass();
		}
	}
}

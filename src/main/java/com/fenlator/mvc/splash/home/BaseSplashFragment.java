/*
 * Hilt-style base for the splash fragment that wraps the host context in a FragmentContextWrapper
 * and lazily builds one FragmentComponentManager per instance. On first attach it casts the
 * component to SplashHomeComponent and injects the fragment as a SplashFragment. Context, inflater
 * and ViewModel factory go through Hilt helpers.
 */
package com.fenlator.mvc.splash.home;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract public class BaseSplashFragment extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {

	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean hasContext;
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public final void initContextWrapper() {
		// Only the first call builds the wrapper and sets hasContext. The wrapper then stays bound
		// to that first base context.
		if (this.contextWrapper == null) {
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasContext = (dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()));
		}
	}
	@Override
	public final java.lang.Object generatedComponent() {
		// Double-checked locking on componentLock with a volatile holder, so every caller ends up
		// reading the same manager's component.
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
		// Null while the base context is missing and hasContext is false. Otherwise the wrapper is
		// created on demand and returned.
		if ((super.getContext()) == null && !hasContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hands the superclass factory to Hilt's DefaultViewModelFactories and returns the factory
		// it produces for this fragment's ViewModels.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, BaseSplashFragment.super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Overridable; an override must call super, or the wrapper setup and field injection below are
	 * skipped.
	 */
	@Override
	public void onAttach(android.content.Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			SplashHomeComponent splashHomeComponent = (SplashHomeComponent) generatedComponent();
			SplashFragment splashFragment = (SplashFragment) this;
			// Field injection happens here exactly once, since injected is set first. A
			// non-SplashFragment subclass fails on the cast.
			splashHomeComponent.inject(splashFragment);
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
		// With an existing wrapper, the new activity must be the one that wrapper belongs to, or
		// checkState throws IllegalStateException.
		if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
			sameActivity = false;
		} else {
			sameActivity = true;
		}

		dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			SplashHomeComponent splashHomeComponent = (SplashHomeComponent) generatedComponent();
			SplashFragment splashFragment = (SplashFragment) this;
			splashHomeComponent.inject(splashFragment);
		}
	}
}

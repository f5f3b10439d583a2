/*
 * Hilt-style base for a LoadSir list fragment that wraps the host context in a
 * FragmentContextWrapper and lazily builds one FragmentComponentManager per instance. On first
 * attach it casts that component to MediaListComponent and itself to SearchMediaFragment. Context,
 * inflater and ViewModel factory are all routed through Hilt helpers.
 */
package com.fenlator.mvc.search.medialist;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.LoadSirFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract public class MediaListBaseFragment<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {

	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean hasContext;
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
	public final Object componentLock = new Object();
	public boolean injected = false;

	/**
	 * Creates the wrapper once from the current base context and captures the Hilt flag into
	 * hasContext alongside it. Repeat calls are no-ops.
	 */
	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasContext = (dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()));
		}
	}
	@Override
	public final java.lang.Object generatedComponent() {
		// The volatile field plus a second check under componentLock ensure that only one manager
		// is ever created, even with concurrent first calls.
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
		// Yields null while no base context exists unless hasContext is true, in which case the
		// wrapper built earlier is still returned.
		if ((super.getContext()) == null && !hasContext) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Not final, so a subclass may override it. Such an override must call super for the wrapper
	 * setup and the one-time component lookup below to run.
	 */
	@Override
	public void onAttach(android.content.Context context) {
		super.onAttach(context);
		initContextWrapper();
		// Runs once per instance, guarded by injected. The cast fails with ClassCastException if
		// this instance is not a SearchMediaFragment.
		if (!injected) {
			injected = true;
			MediaListComponent mediaListComponent = (MediaListComponent) generatedComponent();
			SearchMediaFragment searchMediaFragment = (SearchMediaFragment) this;
			mediaListComponent.getClass();
		}
	}

	@Override
	public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
		// Clones the parent inflater with a Hilt context wrapper built around it, so views
		// inflated from it get a context tied to this fragment.
		android.view.LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
		return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
	}

	@Override
	public final void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		boolean sameActivity;
		// Reattaching to a different activity than the one the existing wrapper resolves to makes
		// checkState throw. A first attach, with a null wrapper, always passes.
		if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
			sameActivity = false;
		} else {
			sameActivity = true;
		}

		dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			MediaListComponent mediaListComponent = (MediaListComponent) generatedComponent();
			SearchMediaFragment searchMediaFragment = (SearchMediaFragment) this;
			mediaListComponent.getClass();
		}
	}
}

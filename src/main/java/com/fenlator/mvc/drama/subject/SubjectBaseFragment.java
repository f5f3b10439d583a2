/*
 * Gives SubjectFragment a lazily built Hilt component and a context bound to the fragment. The
 * first onAttach builds the context wrapper and sets the injected flag. After that, getContext and
 * the layout inflater hand out that wrapper instead of the raw host context. generatedComponent
 * creates its FragmentComponentManager on first use and reuses it afterwards, and the view model
 * factory goes through Hilt.
 */
package com.fenlator.mvc.drama.subject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.LoadSirFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base of {@link SubjectFragment} that sets up its Hilt component and context wrapper.
 */
public abstract class SubjectBaseFragment<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Null until the first initContextWrapper call, which is the only shown code that assigns it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before the component lookup, so whichever onAttach overload runs first does the work and
   * any later call skips it.
   */
  public boolean componentInjected = false;

  /**
   * Read from the host context at the same moment the wrapper is built. While it is false,
   * getContext returns null once the host context is gone.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets the unlocked first check see a fully built
    // manager, so the lock is taken only while the manager is still missing.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a host context, and with the fix not disabled, this reports null. With the fix
    // disabled, it still returns the wrapper built earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped for this fragment rather than the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Attaching again to the same activity passes. If a wrapper already exists for a different
    // activity, the check throws before the wrapper is touched.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      // SubjectComponent declares nothing to inject; only the types are checked.
      SubjectComponent component = (SubjectComponent) generatedComponent();
      SubjectFragment fragment = (SubjectFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      // SubjectComponent declares nothing to inject; only the types are checked.
      SubjectComponent component = (SubjectComponent) generatedComponent();
      SubjectFragment fragment = (SubjectFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the superclass factory, which stays its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Connects a LoadSirFragment to Hilt. It lazily creates one FragmentComponentManager and wraps the
 * host context and the layout inflater, so that lookups and inflated views reach the fragment's
 * component. Default ViewModel creation goes through Hilt's fragment factory. Attaching builds the
 * context wrapper, and only the first attach checks that the component is a
 * FilterFragmentComponent and the instance is a FilterFragment.
 */
package com.fenlator.mvc.category.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.LoadSirFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class FilterFragmentBase<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
  // Generated Component holder.
  public volatile FragmentComponentManager componentManager;

  // Lock used to guard the Component holder.
  public final Object componentManagerLock = new Object();

  /**
   * Guards the cast block. Both onAttach overloads normally run for one attach, because
   * super.onAttach(Context) calls onAttach(Activity), and only the first one to get here does the
   * casts.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * @return The component used to inject this object.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // repeat check inside the lock keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // disableGetContextFix only becomes true once a wrapper exists, so a detached fragment with no
    // wrapper yet returns null. With the fix disabled, the wrapper from an earlier attach keeps
    // being returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the component and host types.
      FilterFragmentComponent component = ((FilterFragmentComponent) generatedComponent());
      FilterFragment fragment = (FilterFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FilterFragmentComponent component = ((FilterFragmentComponent) generatedComponent());
      FilterFragment fragment = (FilterFragment) this;
    }
  }
}

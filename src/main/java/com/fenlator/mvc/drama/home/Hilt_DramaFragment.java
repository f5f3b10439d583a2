/*
 * Gives DramaFragment Hilt field injection and a Hilt-wrapped Context. On attach it builds a
 * context wrapper around the host context once and keeps it, then asks the lazily created fragment
 * component to inject the fragment, only once. getContext and the layout inflater hand out that
 * wrapper instead of the raw context. The default ViewModel factory is routed through Hilt's
 * fragment factory, with the superclass factory as its fallback.
 */
package com.fenlator.mvc.drama.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenlator.base.v2.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * The type parameters pass straight through to BaseFragment; the concrete subclass must be
 * DramaFragment, because inject casts this to it.
 */
abstract class Hilt_DramaFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManagerHolder {
  /** The ViewComponentManager.FragmentContextWrapper base Context for this Fragment. */
  private ContextWrapper componentContext;

  /**
   * Built at most once by componentManager; volatile so the unlocked first null check sees a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the two onAttach overloads, which may both run for one attach, inject a
   * single time.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is first built; while it is false, getContext
   * returns null whenever the fragment has no context.
   */
  private boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the ViewComponentManager.FragmentContextWrapper wrapped base Context of this Fragment.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Instantiates the base Context of this Fragment if necessary.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is created once and kept, so later attaches reuse it; onAttach(Activity)
      // checks that they come from the same activity.
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a call made while injection is running does not inject a second
      // time.
      injected = true;
      ((DramaFragmentInjector) generatedComponent()).injectDramaFragment(((DramaFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
  * Returns the LayoutInflater cloned from {@code inflater} with the Hilt view wrapper installed.
  */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the Hilt wrapper as their context instead of the raw
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Throws IllegalStateException when a kept wrapper belongs to a different activity than the
    // one now attaching.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  // Generated Hilt component
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check keeps two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and non-final, so a subclass can supply another manager; componentManager calls it at
   * most once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}

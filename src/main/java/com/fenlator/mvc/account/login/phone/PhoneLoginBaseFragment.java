/*
 * Gives PhoneLoginFragment its injection setup: a lazily built fragment component, a context
 * wrapper returned in place of the fragment's own context, and a view model factory and layout
 * inflater that go through the component. On attach the wrapper is created once and the fragment
 * is injected once through PhoneLoginFragmentComponent. Wrapper and component live as long as the
 * instance, which is why attaching to a second activity is rejected.
 */
package com.fenlator.mvc.account.login.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PhoneLoginBaseFragment extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {
 public ViewComponentManager.FragmentContextWrapper contextWrapper;
 public final Object componentLock = new Object();
 public volatile FragmentComponentManager componentManager;
 public boolean injected = false;
 public boolean needsContextWrapper;

 @Override
 public final Object generatedComponent() {
  // Double-checked locking: the volatile field lets later callers skip the lock, and the second
  // check stops two threads from each building a manager.
  if (this.componentManager == null) {
   synchronized (this.componentLock) {
    if (this.componentManager == null) {
     this.componentManager = new FragmentComponentManager(this);
    }
   }
  }
  return this.componentManager.generatedComponent();
 }

 @Override
 public final Context getContext() {
  // Before attach, or after detach while needsContextWrapper is false, there is no context to
  // wrap.
  if (super.getContext() == null && !this.needsContextWrapper) {
   return null;
  }
  initializeComponentContext();
  return this.contextWrapper;
 }

 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 public final void initializeComponentContext() {
  if (this.contextWrapper == null) {
   this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
   // This library flag decides whether getContext keeps returning the wrapper once the base
   // context is gone.
   this.needsContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 @Override
 public final void onAttach(Activity activity) {
  super.onAttach(activity);
  ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
  boolean sameActivity = false;
  // A wrapper left from an earlier attach must belong to this same activity; a first attach has no
  // wrapper yet.
  if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
   sameActivity = true;
  }
  dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initializeComponentContext();
  if (!this.injected) {
   this.injected = true;
   ((PhoneLoginFragmentComponent) generatedComponent()).inject((PhoneLoginFragment) this);
  }
 }

 @Override
 public final void onAttach(Context context) {
  super.onAttach(context);
  initializeComponentContext();
  // With an activity host, super.onAttach(context) runs the Activity overload first, so this flag
  // stops a second injection.
  if (!this.injected) {
   this.injected = true;
   ((PhoneLoginFragmentComponent) generatedComponent()).inject((PhoneLoginFragment) this);
  }
 }

 @Override
 public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
 }
}

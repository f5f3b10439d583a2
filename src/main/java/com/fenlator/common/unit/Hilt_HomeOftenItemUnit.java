/*
 * Adds Hilt dependency injection to HomeOftenItemUnit. When the fragment attaches, it wraps the
 * host context in a component context and injects the fragment once through OftenItemComponent.
 * getContext and the layout inflater both return that wrapped context, so code inside the fragment
 * sees the component context. The component manager is created lazily on first use with
 * double-checked locking, so concurrent callers share one instance.
 */
package com.fenlator.common.unit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenlator.base.v2.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_HomeOftenItemUnit<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Created on the first attach and kept afterwards.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile so the unlocked first check in getOrCreateComponentManager sees a fully built
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   /**
    * Both onAttach overloads can run for the same attach, and this flag keeps injection to one
    * call.
    */
   private boolean injected = false;

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Throws IllegalStateException if the fragment is attached to a different activity, since
      // its component context belongs to the first one.
      dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   private void initializeComponentContext() {
      // The null check makes repeat calls from onAttach and getContext free after the first.
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public dagger.hilt.internal.GeneratedComponentManager componentManager() {
      return this.getOrCreateComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getOrCreateComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before attach it returns null, matching the plain fragment, unless the fix is turned off
      // for this host.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models can be supplied through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Set before injecting, so a call back into inject during injection does not repeat it.
         this.injected = true;
         ((OftenItemComponent)this.generatedComponent()).inject((HomeOftenItemUnit)this);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone makes views inflated by this fragment receive the component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getOrCreateComponentManager() {
      if (this.componentManager == null) {
         // A second null check under the lock stops two threads from each creating a manager.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}

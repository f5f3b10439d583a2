/*
 * Hilt base for DramaCommentListFragment, passing LoadSirFragment's type parameter T through.
 * Attaching creates a context wrapper, builds one FragmentComponentManager on demand and injects
 * through DramaSectionFragmentInjector, at most once. getContext, the layout inflater and the
 * default view-model factory then use that same wrapper or component. initContextWrapper must
 * precede any read of the wrapper, so every reading path calls it first.
 */
package com.fenlator.mvc.drama.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.LoadSirFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class DramaSectionHiltFragment<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Volatile so that threads skipping the lock in generatedComponent see only a completely built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Fixed when the wrapper is made. When true, a null base context still lets getContext return
    * the wrapper.
    */
   public boolean allowsNullContext;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public final Object componentLock = new Object();
   /**
    * Raised before inject is called, so at most one inject happens per instance, even if the first
    * one throws.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // An existing wrapper tied to another activity means the fragment outlived its host, and
      // checkState then throws IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // The Activity and Context callbacks can both fire for one attach, and only the first one
      // injects.
      if (!this.injected) {
         this.injected = true;
         ((DramaSectionFragmentInjector) this.generatedComponent()).inject((DramaCommentListFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // Before the first attach the flag is false, so an unattached fragment returns null rather
      // than a wrapper.
      if (super.getContext() == null && !this.allowsNullContext) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Created once from the first base context and kept. The flag is read from that same
         // context.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.allowsNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflating through a wrapper of this fragment lets inflated views be injected from its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((DramaSectionFragmentInjector) this.generatedComponent()).inject((DramaCommentListFragment) this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked check is the fast path, and the locked re-check
      // prevents duplicate managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }
}

/*
 * Hilt base for DramaEpisodeListFragment, keeping LoadSirFragment's type parameter T. On attach it
 * wraps the host context, builds one FragmentComponentManager on demand and injects through
 * DramaEpisodeListFragmentInjector once. getContext, onGetLayoutInflater and the default
 * view-model factory all go through that wrapper or component. Any path that reads the wrapper
 * calls initContextWrapper first, because the wrapper is created lazily.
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

public abstract class DramaEpisodeListHiltFragment<T> extends LoadSirFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Volatile so that the manager built inside the lock in generatedComponent is seen fully formed
    * by threads that read it without locking.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Read from Hilt's flag as the wrapper is made. When true, getContext returns the wrapper even
    * with a null base context.
    */
   public boolean allowsNullContext;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public final Object componentLock = new Object();
   /**
    * Set before inject is invoked, which stops repeated attaches from injecting again, even after
    * a failed first attempt.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The first attach has no wrapper and passes. A later attach must use the wrapper's own
      // activity, or checkState throws IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Either attach overload may be the one that runs first, and the flag lets only that one
      // inject.
      if (!this.injected) {
         this.injected = true;
         ((DramaEpisodeListFragmentInjector) this.generatedComponent()).inject((DramaEpisodeListFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // A null base context gives null unless the flag was set, which can only happen after the
      // wrapper exists.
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
         // The wrapper is created from the base context on first use and never replaced. The flag
         // comes from that same context.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.allowsNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get a context tied to this fragment, so view injection uses its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((DramaEpisodeListFragmentInjector) this.generatedComponent()).inject((DramaEpisodeListFragment) this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the lock is taken only while the manager is still missing, and the
      // re-check prevents a second construction.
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

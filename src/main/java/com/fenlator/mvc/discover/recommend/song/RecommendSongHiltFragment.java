/*
 * Hilt base for RecommendSongFragment. The first attach creates a context wrapper tied to this
 * fragment, then builds a single FragmentComponentManager on demand and injects the fragment
 * through RecommendSongFragmentInjector. After that, getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route through that wrapper or component. Every path that
 * reads the wrapper calls initContextWrapper first, because the wrapper does not exist until then.
 */
package com.fenlator.mvc.discover.recommend.song;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class RecommendSongHiltFragment extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Volatile so that the lock-guarded creation in generatedComponent is visible to threads that
    * skip the lock.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Taken from Hilt's getContext flag when the wrapper is created. While true, a null base
    * context still yields the stored wrapper.
    */
   public boolean allowsNullContext;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public final Object componentLock = new Object();
   /**
    * Flipped to true before inject is called, so injection happens at most once per instance even
    * if inject fails.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // If no wrapper exists yet, any activity is accepted. Otherwise the activity must be the one
      // the wrapper was made for, or checkState throws IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // The Activity and Context attach callbacks may both fire for one attach, so only the first
      // one injects.
      if (!this.injected) {
         this.injected = true;
         ((RecommendSongFragmentInjector) this.generatedComponent()).inject((RecommendSongFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // The wrapper is returned only when a base context exists, or when the flag allows a null
      // one. A fragment that was never attached returns null.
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
         // Created once from the base context at first call. The flag is read from the same
         // context right after, so the two stay paired.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.allowsNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater over a wrapper so that views inflated for this fragment can reach its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((RecommendSongFragmentInjector) this.generatedComponent()).inject((RecommendSongFragment) this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // The first check avoids locking once the manager exists, and the second check inside the
      // lock prevents a duplicate manager when threads race.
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

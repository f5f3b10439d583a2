/*
 * Hilt base for RankingFragment. On attach it wraps the host context, lazily builds one fragment
 * component and injects the fragment through RankingFragmentInjector, at most once per instance.
 * getContext, the layout inflater and the default view-model factory all use that same wrapper or
 * component, so views and view models get the fragment-scoped bindings. initContextWrapper must
 * run before the wrapper is read, which is why both attach overloads and getContext call it first.
 */
package com.fenlator.mvc.discover.ranking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class RankingHiltFragment extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set at the same time as contextWrapper. When true, getContext keeps returning the wrapper
    * even after the base context has become null.
    */
   public boolean allowsNullContext;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public final Object componentLock = new Object();
   /**
    * Set before inject runs, so an inject call that throws is not retried on a later attach.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // If the existing wrapper belongs to another activity, the fragment would keep stale
      // bindings, so checkState throws IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Both onAttach overloads may run for a single attach, and this flag limits injection to one
      // call.
      if (!this.injected) {
         this.injected = true;
         ((RankingFragmentInjector) this.generatedComponent()).inject((RankingFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // Before the first attach, allowsNullContext is still false, so a detached fragment reports
      // null instead of a wrapper around nothing.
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
         // Built only once from the base context seen at first use. Later attaches reuse it, and
         // onAttach(Activity) checks that reuse against the new activity.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.allowsNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The clone makes views inflated for this fragment see the wrapper, so view-level injection
      // resolves through this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((RankingFragmentInjector) this.generatedComponent()).inject((RankingFragment) this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked read is the fast path, and the second check inside
      // the lock stops two threads from each creating a manager.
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

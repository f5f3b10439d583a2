/*
 * Hilt base for DramaDetailFragment. Attaching wraps the host context for this fragment, creates
 * one FragmentComponentManager on demand and injects the fragment through DramaDetailInjector, at
 * most once. getContext, the layout inflater and the default ViewModel factory then use that
 * wrapper or component. initContextWrapper has to run before the wrapper is read, and each reading
 * path calls it.
 */
package com.fenlator.mvc.drama.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenlator.common.BaseUserPrefsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class DramaDetailHiltFragment extends BaseUserPrefsFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Volatile so that generatedComponent's double-checked creation hands other threads a fully
    * constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Paired with contextWrapper. If true, getContext keeps handing out the wrapper after the base
    * context is gone.
    */
   public boolean allowsNullContext;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public final Object componentLock = new Object();
   /**
    * Set ahead of the inject call, so a later attach never injects a second time, even after a
    * failure.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Re-attaching to a different activity than the one behind the existing wrapper makes
      // checkState throw IllegalStateException. A missing wrapper always passes.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Both attach overloads can run for the same attach, and this flag keeps the inject call to
      // one.
      if (!this.injected) {
         this.injected = true;
         ((DramaDetailInjector) this.generatedComponent()).inject((DramaDetailFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // Until the wrapper is made, allowsNullContext is false, so an unattached fragment yields
      // null.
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
         // Made only on the first call and kept for the fragment's life. The flag is read from the
         // same base context.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.allowsNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflating through a wrapper lets views created here resolve injection through this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((DramaDetailInjector) this.generatedComponent()).inject((DramaDetailFragment) this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check is lock-free once set, and the inner check stops a
      // second manager from being built by a racing thread.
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

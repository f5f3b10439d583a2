/*
 * Continuation object recorded for HomeV3ViewModel.loadDiscoverBannerColumn; resuming stores the
 * incoming result, then re-enters fetchBanner with two null arguments and this object, so that
 * call can read the saved label and result.
 */
package com.fenlator.mvc.home.v3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.home.v3.HomeV3ViewModel",
   f = "HomeV3ViewModel.kt",
   l = 214,
   m = "loadDiscoverBannerColumn"
)
public final class LoadDiscoverBannerColumnContinuation extends ContinuationImpl {
   Object result;
   int label;
   final HomeV3ViewModel this$0;

   public LoadDiscoverBannerColumnContinuation(HomeV3ViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchBanner(null, null, this);
   }
}

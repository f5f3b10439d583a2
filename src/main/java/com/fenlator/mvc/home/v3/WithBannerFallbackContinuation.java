/*
 * Continuation object recorded for HomeV3ViewModel.withBannerFallback; resuming stores the result,
 * then re-enters loadBanners with zero, three nulls and this object, which also carries fields I$0
 * and L$0 next to label and result.
 */
package com.fenlator.mvc.home.v3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.home.v3.HomeV3ViewModel",
   f = "HomeV3ViewModel.kt",
   l = 198,
   m = "withBannerFallback"
)
public final class WithBannerFallbackContinuation extends ContinuationImpl {
   Object result;
   int I$0;
   int label;
   Object L$0;
   final HomeV3ViewModel this$0;

   public WithBannerFallbackContinuation(HomeV3ViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadBanners(0, null, null, null, this);
   }
}

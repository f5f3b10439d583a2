/*
 * Holds the suspended state of RankingViewModel.loadData, keeping the view model and the value the
 * coroutine resumes with.
 */
package com.fenlator.mvc.discover.ranking.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
   c = "com.fenlator.mvc.discover.ranking.viewmodel.RankingViewModel",
   f = "RankingViewModel.kt",
   l = 21,
   m = "loadData"
)
public final class RankingViewModelLoadDataContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final RankingViewModel this$0;

   public RankingViewModelLoadDataContinuation(RankingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label lets loadData recognise this object as its own suspended
      // frame and continue from its stored state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadData(this);
   }
}

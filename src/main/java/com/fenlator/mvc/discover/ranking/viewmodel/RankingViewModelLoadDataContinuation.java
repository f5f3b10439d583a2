package com.fenlator.mvc.discover.ranking.viewmodel;

import Q9.e_2;

@e_2(
   c = "com.fenlator.mvc.discover.ranking.viewmodel.RankingViewModel",
   f = "RankingViewModel.kt",
   l = 21,
   m = "loadData"
)
public final class RankingViewModelLoadDataContinuation extends Q9.c_2 {
   Object L$0;
   int label;
   Object result;
   final RankingViewModel this$0;

   public RankingViewModelLoadDataContinuation(RankingViewModel viewModel, Q9.c_2 completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      // Sets the sign bit while keeping the lower bits, so 2 becomes Integer.MIN_VALUE + 2.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadData(this);
   }
}

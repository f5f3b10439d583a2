package com.fenlator.mvc.home.v3;

@Q9.e_2(
   c = "com.fenlator.mvc.home.v3.HomeV3ViewModel",
   f = "HomeV3ViewModel.kt",
   l = 214,
   m = "loadDiscoverBannerColumn"
)
public final class LoadDiscoverBannerColumnContinuation extends Q9.c_2 {
   Object result;
   int label;
   final HomeV3ViewModel this$0;

   public LoadDiscoverBannerColumnContinuation(HomeV3ViewModel viewModel, Q9.c_2 completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadDiscoverBannerColumn(null, null, this);
   }
}

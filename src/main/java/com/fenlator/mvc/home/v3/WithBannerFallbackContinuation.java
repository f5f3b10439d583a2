package com.fenlator.mvc.home.v3;

@Q9.e_2(
   c = "com.fenlator.mvc.home.v3.HomeV3ViewModel",
   f = "HomeV3ViewModel.kt",
   l = 198,
   m = "withBannerFallback"
)
public final class WithBannerFallbackContinuation extends Q9.c_2 {
   Object result;
   int I$0;
   int label;
   Object L$0;
   final HomeV3ViewModel this$0;

   public WithBannerFallbackContinuation(HomeV3ViewModel viewModel, Q9.c_2 completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return HomeV3ViewModel.loadBanners$default(this.this$0, 0, null, null, null, this);
   }
}

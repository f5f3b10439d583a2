package com.fenlator.mvc.media.guess;

@Q9.e_2(
   c = "com.fenlator.mvc.media.guess.GuessFragment",
   f = "GuessFragment.kt",
   l = 224,
   m = "loadMoreData"
)
public final class LoadMoreDataContinuation extends Q9.c_2 {
   Object result;
   int label;
   final GuessFragment this$0;

   public LoadMoreDataContinuation(GuessFragment fragment, Q9.c_2 completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadGuessPage(0, this);
   }
}

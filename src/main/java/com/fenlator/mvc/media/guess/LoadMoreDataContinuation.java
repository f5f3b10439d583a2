/*
 * Continuation object recorded for GuessFragment.loadMoreData; resuming stores the result and
 * calls loadMoreData again with 0 and this object, so that call can read the saved label and
 * result.
 */
package com.fenlator.mvc.media.guess;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.media.guess.GuessFragment",
   f = "GuessFragment.kt",
   l = 224,
   m = "loadMoreData"
)
public final class LoadMoreDataContinuation extends ContinuationImpl {
   Object result;
   int label;
   final GuessFragment this$0;

   public LoadMoreDataContinuation(GuessFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadMoreData(0, this);
   }
}

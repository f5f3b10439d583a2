/*
 * Holds the suspended state of DramaEpisodeListFragment.loadEpisodeRangePage, keeping the fragment
 * and the value the coroutine resumes with.
 */
package com.fenlator.mvc.drama.detail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment",
   f = "DramaEpisodeListFragment.kt",
   l = 388,
   m = "loadEpisodeRangePage"
)
public final class LoadEpisodeRangePageContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final DramaEpisodeListFragment this$0;

   public LoadEpisodeRangePageContinuation(DramaEpisodeListFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marking label with the sign bit tells loadEpisodeRangePage that this is its own resumed
      // frame, so it continues from the saved state.
      this.label |= Integer.MIN_VALUE;
      return DramaEpisodeListFragment.loadEpisodeRangePage(this.this$0, null, this);
   }
}

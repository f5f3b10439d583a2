/*
 * Holds the suspended state of DramaEpisodeListFragment.resolvePlayableChapter, keeping the
 * fragment and the resume value, and hands itself back to that static helper on resumption.
 */
package com.fenlator.mvc.drama.detail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment",
   f = "DramaEpisodeListFragment.kt",
   l = 1144,
   m = "resolvePlayableChapter"
)
public final class ResolvePlayableChapterContinuation extends ContinuationImpl {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final DramaEpisodeListFragment this$0;

   public ResolvePlayableChapterContinuation(DramaEpisodeListFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // With label's sign bit set, resolvePlayableChapter treats this as its own resumed frame and
      // continues from the saved state.
      this.label |= Integer.MIN_VALUE;
      return DramaEpisodeListFragment.resolvePlayableChapter(this.this$0, null, this);
   }
}

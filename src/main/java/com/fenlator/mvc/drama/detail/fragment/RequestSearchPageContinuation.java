/*
 * Holds the suspended state of DramaEpisodeListFragment.requestSearchPage, keeping the fragment
 * and the resume value for the static helper.
 */
package com.fenlator.mvc.drama.detail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment",
   f = "DramaEpisodeListFragment.kt",
   l = 637,
   m = "requestSearchPage"
)
public final class RequestSearchPageContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final DramaEpisodeListFragment this$0;

   public RequestSearchPageContinuation(DramaEpisodeListFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label lets requestSearchPage recognise this object as its resumed frame
      // and continue where it paused, not from the start.
      this.label |= Integer.MIN_VALUE;
      return DramaEpisodeListFragment.requestSearchPage(this.this$0, 0, this);
   }
}

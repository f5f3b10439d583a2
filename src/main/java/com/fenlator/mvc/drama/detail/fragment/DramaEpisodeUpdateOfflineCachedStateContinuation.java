/*
 * Holds the suspended state of DramaEpisodeListFragment.updateOfflineCachedState, keeping the
 * fragment and the resume value, and on resumption re-enters that method with itself as the
 * continuation.
 */
package com.fenlator.mvc.drama.detail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment",
   f = "DramaEpisodeListFragment.kt",
   l = 1306,
   m = "updateOfflineCachedState"
)
public final class DramaEpisodeUpdateOfflineCachedStateContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final DramaEpisodeListFragment this$0;

   public DramaEpisodeUpdateOfflineCachedStateContinuation(DramaEpisodeListFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting label's sign bit marks this object as a resumed frame, so updateOfflineCachedState
      // continues from its stored state instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateOfflineCachedState(0L, null, this);
   }
}

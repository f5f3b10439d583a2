/*
 * Holds the suspended state of DramaEpisodeListFragment.loadAllChaptersForToolbarAction, which is
 * a static helper taking the fragment explicitly. On resumption the fragment and this continuation
 * are handed back to it.
 */
package com.fenlator.mvc.drama.detail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment",
   f = "DramaEpisodeListFragment.kt",
   l = 482,
   m = "loadAllChaptersForToolbarAction"
)
public final class LoadAllChaptersForToolbarActionContinuation extends ContinuationImpl {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final DramaEpisodeListFragment this$0;

   public LoadAllChaptersForToolbarActionContinuation(DramaEpisodeListFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label lets the helper recognise this resumed frame and reuse it, together
      // with the values it stored, instead of allocating a new one.
      this.label |= Integer.MIN_VALUE;
      return DramaEpisodeListFragment.loadAllChaptersForToolbarAction(this.this$0, this);
   }
}

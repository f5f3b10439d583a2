/*
 * Holds the suspended state of PlaylistSquareViewModel.loadTagList, keeping the view model and the
 * resume value, and on resumption passes itself back to loadTagList.
 */
package com.fenlator.mvc.discover.playlist.square.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fenlator.mvc.discover.playlist.square.viewmodel.PlaylistSquareViewModel",
   f = "PlaylistSquareViewModel.kt",
   l = 18,
   m = "loadTagList"
)
public final class PlaylistSquareLoadTagListContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final PlaylistSquareViewModel this$0;

   public PlaylistSquareLoadTagListContinuation(PlaylistSquareViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label so that loadTagList can tell this resumed frame apart from a
      // new caller's continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadTagList(this);
   }
}

package com.fenlator.mvc.discover.playlist.square.viewmodel;

import Q9.c_2;
import Q9.e_2;

/**
 * Sets only the sign bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE + 1.
 */
@e_2(
   c = "com.fenlator.mvc.discover.playlist.square.viewmodel.PlaylistSquareViewModel",
   f = "PlaylistSquareViewModel.kt",
   l = 18,
   m = "loadTagList"
)
public final class PlaylistSquareLoadTagListContinuation extends Q9.c_2 {
   Object L$0;
   int label;
   Object result;
   final PlaylistSquareViewModel this$0;

   public PlaylistSquareLoadTagListContinuation(PlaylistSquareViewModel viewModel, c_2 completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object t(Object result) {
      // The resume value is kept on this object, because loadTagList receives only the object
      // itself.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadTagList(this);
   }
}

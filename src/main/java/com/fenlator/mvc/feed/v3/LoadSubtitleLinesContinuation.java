/*
 * Holds FeedV3Fragment.loadSubtitleLines's state across suspensions. ContinuationImpl's resume
 * calls invokeSuspend, which saves the result in result and calls the static loadSubtitleLines
 * again with the fragment and itself.
 */
package com.fenlator.mvc.feed.v3;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of the suspending {@code FeedV3Fragment.loadSubtitleLines}. */
@DebugMetadata(c = "com.fenlator.mvc.feed.v3.FeedV3Fragment", f = "FeedV3Fragment.kt", l = {1364}, m = "loadSubtitleLines")
public final class LoadSubtitleLinesContinuation extends ContinuationImpl {
  Object pending;
  Object result;
  int label;
  final FeedV3Fragment outer;

  public LoadSubtitleLinesContinuation(FeedV3Fragment outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Only the highest bit changes, so label 1 reads -2147483647 afterwards, and clearing that bit
    // gives back 1.
    this.label |= Integer.MIN_VALUE;
    return FeedV3Fragment.loadSubtitleLines(outer, null, this);
  }
}

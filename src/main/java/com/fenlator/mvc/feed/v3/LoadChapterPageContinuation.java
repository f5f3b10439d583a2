/*
 * Saved state of FeedV3Fragment's suspending chapter-page load. On resume, invokeSuspend stores
 * the result, marks label and calls LoadChapterPageKt.loadChapterPage with the fragment and this
 * continuation.
 */
package com.fenlator.mvc.feed.v3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of the suspending {@code FeedV3Fragment.loadChapterPage}. */
@DebugMetadata(c = "com.fenlator.mvc.feed.v3.FeedV3Fragment", f = "FeedV3Fragment.kt", l = {917}, m = "loadChapterPage")
public final class LoadChapterPageContinuation extends ContinuationImpl {
  Object result;
  int label;
  final FeedV3Fragment outer;
  int page;

  public LoadChapterPageContinuation(FeedV3Fragment outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit leaves the other label bits as they were, so label 3 becomes
    // -2147483645.
    this.label |= Integer.MIN_VALUE;
    return LoadChapterPageKt.loadChapterPage(outer, null, 0L, 0, this);
  }
}

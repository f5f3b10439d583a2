/*
 * Saved state of SubjectFragment.loadMoreData between suspensions. On resume, invokeSuspend
 * records the result and calls loadMoreData again, passing itself as the continuation.
 */
package com.fenlator.mvc.drama.subject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of the suspending {@code SubjectFragment.loadMoreData}. */
@DebugMetadata(c = "com.fenlator.mvc.drama.subject.SubjectFragment", f = "SubjectFragment.kt", l = {262}, m = "loadMoreData")
public final class LoadMoreDataContinuation extends ContinuationImpl {
  Object result;
  int label;
  final SubjectFragment outer;

  public LoadMoreDataContinuation(SubjectFragment outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Only bit 31 is set here, so label 0 becomes Integer.MIN_VALUE and label 2 becomes
    // -2147483646.
    this.label |= Integer.MIN_VALUE;
    return outer.loadMoreData(0, this);
  }
}

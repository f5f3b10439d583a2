/*
 * Holds the suspended state of SubjectFragment.loadBannerData. ContinuationImpl's resume calls
 * invokeSuspend, which stores the incoming result and re-enters loadBannerData with this object.
 */
package com.fenlator.mvc.drama.subject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of the suspending {@code SubjectFragment.loadBannerData}. */
@DebugMetadata(c = "com.fenlator.mvc.drama.subject.SubjectFragment", f = "SubjectFragment.kt", l = {262}, m = "loadBannerData")
public final class LoadBannerDataContinuation extends ContinuationImpl {
  Object result;
  int label;
  final SubjectFragment outer;

  public LoadBannerDataContinuation(SubjectFragment outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so label 1
    // becomes -2147483647.
    this.label |= Integer.MIN_VALUE;
    return outer.loadBannerData(0, this);
  }
}

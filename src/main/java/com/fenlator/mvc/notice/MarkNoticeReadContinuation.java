/*
 * Suspension state for the notice detail fragment's markNoticeRead coroutine. Its fields keep
 * locals alive across suspensions. invokeSuspend stores the resumed value and sets the sign bit of
 * label, so the callee treats the call as a resumption rather than a fresh one. It then re-enters
 * reportRead with this continuation.
 */
package com.fenlator.mvc.notice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.notice.NoticeDetailFragment", f = "NoticeDetailFragment.kt", l = {92, 95}, m = "markNoticeRead")
public final class MarkNoticeReadContinuation extends ContinuationImpl {
    int savedInt0;
    long savedLong0;
    Object savedObject0;
    Object result;
    int label;
    final NoticeDetailFragment noticeDetailFragment;

    public MarkNoticeReadContinuation(NoticeDetailFragment noticeDetailFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.noticeDetailFragment = noticeDetailFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.noticeDetailFragment.reportRead(0L, this);
    }
}

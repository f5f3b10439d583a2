/*
 * Continuation for CustomerServiceV3Repository.unreadSummary, whose only parameter is the
 * continuation. invokeSuspend stores the resumed value and re-enters unreadSummary on the captured
 * repository with this object.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {124, 127}, m = "unreadSummary")
public final class UnreadSummaryContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    // completion is the caller's continuation, which ContinuationImpl resumes once unreadSummary
    // returns a final value.
    public UnreadSummaryContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.unreadSummary(this);
    }
}

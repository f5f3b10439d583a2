/*
 * Continuation for CustomerServiceV3Repository.transferAgent. The coroutine runtime resumes it in
 * invokeSuspend, which saves the value, sets the top bit of label and calls transferAgent with
 * null and this object.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 485, m = "transferAgent")
public final class TransferAgentContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public TransferAgentContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes Integer.MIN_VALUE, -2147483648, after this OR.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transferAgent(null, this);
    }
}

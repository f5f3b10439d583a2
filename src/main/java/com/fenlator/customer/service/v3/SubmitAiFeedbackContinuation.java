/*
 * Continuation for CustomerServiceV3Repository.submitAiFeedback. Resuming it stores the value in
 * result and re-enters submitAiFeedback with null for its three leading parameters and this object
 * as the continuation.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 259, m = "submitAiFeedback")
public final class SubmitAiFeedbackContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    /**
     * completion is the caller's continuation, which ContinuationImpl resumes once
     * submitAiFeedback returns a final value.
     */
    public SubmitAiFeedbackContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitAiFeedback(null, null, null, this);
    }
}

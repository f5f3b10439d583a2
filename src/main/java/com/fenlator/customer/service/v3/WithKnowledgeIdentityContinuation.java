/*
 * Generic continuation for CustomerServiceV3Repository.withKnowledgeIdentity. On resume,
 * invokeSuspend records the value in result, sets the sign bit of label and calls
 * withKnowledgeIdentity on the captured repository with null first and this object second.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {555, 558, 562, 563}, m = "withKnowledgeIdentity")
public final class WithKnowledgeIdentityContinuation<T> extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public WithKnowledgeIdentityContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CustomerServiceV3Repository customerServiceV3Repository = this.this$0;
        CustomerServiceV3Repository.Companion companion = CustomerServiceV3Repository.Companion;
        // Whatever withKnowledgeIdentity returns goes straight back to the coroutine runtime as
        // the outcome of this resume.
        return customerServiceV3Repository.withKnowledgeIdentity(null, this);
    }
}

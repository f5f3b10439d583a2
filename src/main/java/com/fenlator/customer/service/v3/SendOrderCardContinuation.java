/*
 * Continuation for CustomerServiceV3Repository.sendOrderCard. The coroutine runtime calls its
 * invokeSuspend on resume, which stores the value and calls sendOrderCard with null for both
 * leading parameters and this object last.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 507, m = "sendOrderCard")
public final class SendOrderCardContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendOrderCardContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        // completion is handed to ContinuationImpl, which resumes it when sendOrderCard returns a
        // final value.
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendOrderCard(null, null, this);
    }
}

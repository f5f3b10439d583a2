/*
 * Continuation for CustomerServiceV3Repository.saveReceipt. The coroutine runtime resumes it
 * through invokeSuspend, which saves the value in result, sets the top bit of label and re-enters
 * saveReceipt on the repository captured at construction.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 474, m = "saveReceipt")
public final class SaveReceiptContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SaveReceiptContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CustomerServiceV3Repository customerServiceV3Repository = this.this$0;
        CustomerServiceV3Repository.Companion companion = CustomerServiceV3Repository.Companion;
        // The three other parameters get null, 0L and null. This object goes last, with result and
        // label already updated.
        return customerServiceV3Repository.saveReceipt(null, 0L, null, this);
    }
}

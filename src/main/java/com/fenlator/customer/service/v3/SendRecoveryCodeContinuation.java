/*
 * Continuation for CustomerServiceV3Repository.sendRecoveryCode. Resuming it puts the value in
 * result, sets the top bit of label and re-enters sendRecoveryCode on the captured repository.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {184, 189}, m = "sendRecoveryCode")
public final class SendRecoveryCodeContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendRecoveryCodeContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading parameters are null here, and the call's return goes straight back to the
        // coroutine runtime.
        return this.this$0.sendRecoveryCode(null, null, this);
    }
}

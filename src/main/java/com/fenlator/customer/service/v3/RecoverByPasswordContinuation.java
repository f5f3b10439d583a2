/*
 * Continuation for CustomerServiceV3Repository.recoverByPassword. Resuming it stores the value in
 * result, sets the sign bit of label and calls recoverByPassword on the saved repository with null
 * for both other parameters.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 160, m = "recoverByPassword")
public final class RecoverByPasswordContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public RecoverByPasswordContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        // completion is the caller's continuation, which ContinuationImpl resumes once
        // recoverByPassword returns a final value.
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recoverByPassword(null, null, this);
    }
}

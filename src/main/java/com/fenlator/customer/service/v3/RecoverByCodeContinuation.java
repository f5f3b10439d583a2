/*
 * Continuation for CustomerServiceV3Repository.recoverByCode that keeps the repository it runs on.
 * invokeSuspend saves the resumed value in result, sets the top bit of label and calls
 * recoverByCode again.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {213, 218}, m = "recoverByCode")
public final class RecoverByCodeContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public RecoverByCodeContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each of the three leading parameters receives null, and this object is passed last.
        return this.this$0.recoverByCode(null, null, null, this);
    }
}

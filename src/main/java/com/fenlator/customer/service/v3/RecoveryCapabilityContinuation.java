/*
 * Continuation for CustomerServiceV3Repository.recoveryCapability. invokeSuspend keeps the resumed
 * value and re-enters recoveryCapability with null for its first parameter and this object as the
 * continuation.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 152, m = "recoveryCapability")
public final class RecoveryCapabilityContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public RecoveryCapabilityContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Even with label at 0 the OR gives Integer.MIN_VALUE, so any resumed label is negative.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recoveryCapability(null, this);
    }
}

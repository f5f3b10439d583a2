/*
 * Saved state for a suspended `CustomerServiceV3Repository.closeConversation` call. One `L$` slot
 * keeps a value across the suspension, `label` tracks the resume point, and `result` holds what
 * the coroutine resumed with.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 488, m = "closeConversation")
public final class CloseConversationContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CustomerServiceV3Repository this$0;

    public CloseConversationContinuation(CustomerServiceV3Repository customerServiceRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells `closeConversation` it is re-entered from this frame, so the null
        // argument stands in for the original one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.closeConversation(null, this);
    }
}

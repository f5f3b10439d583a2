/*
 * Saved state for a suspended `CustomerServiceV3Repository.listOrderOptions` call. One `L$` slot
 * keeps a value across the suspension, `label` notes where to resume, and `result` receives the
 * resumed value.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 504, m = "listOrderOptions")
public final class ListOrderOptionsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CustomerServiceV3Repository this$0;

    public ListOrderOptionsContinuation(CustomerServiceV3Repository customerServiceRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption. `listOrderOptions` takes no arguments besides
        // this frame, so nothing else is passed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listOrderOptions(this);
    }
}

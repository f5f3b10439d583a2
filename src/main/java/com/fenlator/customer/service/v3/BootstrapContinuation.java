/*
 * Saved state for a suspended `CustomerServiceV3Repository.bootstrap` call. The three `L$` slots
 * keep values across suspensions, `label` records where to resume, and `result` receives the value
 * delivered on resume.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {60,
        71}, m = "bootstrap")
public final class BootstrapContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final CustomerServiceV3Repository this$0;

    public BootstrapContinuation(CustomerServiceV3Repository customerServiceRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption of this frame. The null arguments
        // are placeholders, since the saved state lives here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bootstrap(null, null, null, null, this);
    }
}

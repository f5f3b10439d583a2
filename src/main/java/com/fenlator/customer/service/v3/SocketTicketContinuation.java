/*
 * Continuation for CustomerServiceV3Repository.socketTicket. invokeSuspend records the resumed
 * value and calls socketTicket on the captured repository with null first and this object second.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 118, m = "socketTicket")
public final class SocketTicketContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SocketTicketContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With label 3 the OR yields -2147483645, since only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.socketTicket(null, this);
    }
}

/*
 * Continuation for CustomerServiceV3Repository.sendText. invokeSuspend keeps the resumed value in
 * result and calls sendText again on the repository stored in this$0, passing this object as the
 * continuation.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Names the class, source file and method this continuation belongs to, for coroutine debugging
 * tools.
 */
@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 241, m = "sendText")
public final class SendTextContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendTextContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendText(null, null, this);
    }
}

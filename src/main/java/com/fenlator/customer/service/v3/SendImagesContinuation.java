/*
 * Continuation for CustomerServiceV3Repository.sendImages, with five Object fields besides result.
 * On resume, invokeSuspend saves the value, sets the sign bit of label and re-enters sendImages on
 * the captured repository.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {268, 276}, m = "sendImages")
public final class SendImagesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendImagesContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 2 becomes -2147483646 after the OR, since only the top bit changes.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendImages(null, null, this);
    }
}

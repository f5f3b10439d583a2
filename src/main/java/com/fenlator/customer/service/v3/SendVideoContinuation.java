/*
 * Continuation for CustomerServiceV3Repository.sendVideo, holding an int and five Object fields
 * besides result and label. invokeSuspend saves the resumed value, sets the sign bit of label and
 * re-enters sendVideo.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {310, 311, 331, 335}, m = "sendVideo")
public final class SendVideoContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendVideoContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Three object parameters get null and the int parameter gets 0, with this object last.
        return this.this$0.sendVideo(null, null, 0, null, this);
    }
}

/*
 * Continuation for CustomerServiceV3Repository.uploadMedia, holding seven Object fields and a long
 * besides result and label. invokeSuspend saves the resumed value, sets the top bit of label and
 * re-enters uploadMedia on the captured repository.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {368, 394, 396, 404}, m = "uploadMedia")
public final class UploadMediaContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object L$6;
    long J$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public UploadMediaContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CustomerServiceV3Repository customerServiceV3Repository = this.this$0;
        CustomerServiceV3Repository.Companion companion = CustomerServiceV3Repository.Companion;
        // The four leading parameters all get null. This object, with result and label just
        // updated, is passed last.
        return customerServiceV3Repository.uploadMedia(null, null, null, null, this);
    }
}

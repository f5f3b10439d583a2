/*
 * Continuation for CustomerServiceV3Repository.submitForm, with eleven Object fields from L$0 to
 * L$10 besides result and label. invokeSuspend saves the resumed value, sets the sign bit of label
 * and re-enters submitForm.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {523, 528, 540}, m = "submitForm")
public final class SubmitFormContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$10;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object L$6;
    Object L$7;
    Object L$8;
    Object L$9;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SubmitFormContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All four leading parameters get null and this object goes last. The function's return
        // goes straight back to the coroutine runtime.
        return this.this$0.submitForm(null, null, null, null, this);
    }
}

/*
 * Continuation for CustomerServiceV3Repository.sendAudio that carries an int field beside its
 * Object fields. invokeSuspend records the resumed value and calls sendAudio again on the captured
 * repository.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {281, 296}, m = "sendAudio")
public final class SendAudioContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendAudioContinuation(CustomerServiceV3Repository customerServiceV3Repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The two object parameters get null and the int parameter gets 0, with this object passed
        // last.
        return this.this$0.sendAudio(null, null, 0, this);
    }
}

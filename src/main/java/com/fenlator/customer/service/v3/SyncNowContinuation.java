/*
 * Continuation for the suspend function CustomerServiceV3ViewModel.syncNow, with a boolean field
 * among its saved slots. invokeSuspend stores the resumed value and re-enters syncNow on the
 * captured view model.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3ViewModel", f = "CustomerServiceV3ViewModel.kt", l = {811, 569, 570}, m = "syncNow")
public final class SyncNowContinuation extends ContinuationImpl {
    boolean Z$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object result;
    int label;
    final CustomerServiceV3ViewModel this$0;

    public SyncNowContinuation(CustomerServiceV3ViewModel customerServiceV3ViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3ViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The boolean parameter receives false, and this object is the continuation.
        return this.this$0.syncNow(false, this);
    }
}

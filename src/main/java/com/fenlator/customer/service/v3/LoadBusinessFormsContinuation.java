/*
 * Continuation for the suspend function CustomerServiceV3ViewModel.loadBusinessForms. Each resume
 * from the coroutine runtime lands in invokeSuspend, which stores the value and re-enters
 * loadBusinessForms on the same view model with this object.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceV3ViewModel", f = "CustomerServiceV3ViewModel.kt", l = {216, 218}, m = "loadBusinessForms")
public final class LoadBusinessFormsContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3ViewModel this$0;

    public LoadBusinessFormsContinuation(CustomerServiceV3ViewModel customerServiceV3ViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceV3ViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBusinessForms(this);
    }
}

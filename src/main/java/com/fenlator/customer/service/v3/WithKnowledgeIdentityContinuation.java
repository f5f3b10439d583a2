package com.fenlator.customer.service.v3;

/**
 * Holds the saved state for withKnowledgeIdentity, which has four suspension points. T appears in
 * no field; it only types the frame.
 */
@Q9.e_2(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = {555, 558, 562, 563}, m = "withKnowledgeIdentity")
public final class WithKnowledgeIdentityContinuation<T> extends Q9.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public WithKnowledgeIdentityContinuation(CustomerServiceV3Repository customerServiceV3Repository, Q9.c_2 completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed frame, so this object is reused.
        this.label |= Integer.MIN_VALUE;
        CustomerServiceV3Repository customerServiceV3Repository = this.this$0;
        CustomerServiceV3Repository.Companion companion = CustomerServiceV3Repository.Companion;
        return customerServiceV3Repository.withKnowledgeIdentity(null, this);
    }
}

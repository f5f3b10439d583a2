package com.fenlator.customer.service.v3;

/**
 * Holds the saved state for sendText, which suspends once. L$0 holds the one value it keeps.
 */
@Q9.e_2(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 241, m = "sendText")
public final class SendTextContinuation extends Q9.c_2 {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendTextContinuation(CustomerServiceV3Repository customerServiceV3Repository, Q9.c_2 completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed frame. The low bits select the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendText(null, null, this);
    }
}

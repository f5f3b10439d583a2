package com.fenlator.customer.service.v3;

/**
 * Holds the saved state for sendOrderCard, which suspends at one point. L$0 carries its saved
 * value.
 */
@Q9.e_2(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 507, m = "sendOrderCard")
public final class SendOrderCardContinuation extends Q9.c_2 {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public SendOrderCardContinuation(CustomerServiceV3Repository customerServiceV3Repository, Q9.c_2 completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resuming, so it is reused rather than wrapped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendOrderCard(null, null, this);
    }
}

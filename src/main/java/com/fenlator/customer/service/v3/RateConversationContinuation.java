package com.fenlator.customer.service.v3;

@Q9.e_2(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 491, m = "rateConversation")
public final class RateConversationContinuation extends Q9.c_2 {
    Object L$0;
    int label;
    Object result;
    final CustomerServiceV3Repository this$0;

    public RateConversationContinuation(CustomerServiceV3Repository customerServiceRepository, Q9.c_2 completion) {
        super(completion);
        this.this$0 = customerServiceRepository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so re-entering rateConversation with this object is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.rateConversation(null, null, this);
    }
}

package com.fenlator.customer.service.v3;

@Q9.e_2(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 510, m = "listForms")
public final class ListFormsContinuation extends Q9.c_2 {
    Object L$0;
    int label;
    Object result;
    final CustomerServiceV3Repository this$0;

    public ListFormsContinuation(CustomerServiceV3Repository customerServiceRepository, Q9.c_2 completion) {
        super(completion);
        this.this$0 = customerServiceRepository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so re-entering listForms with this object is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listForms(null, this);
    }
}

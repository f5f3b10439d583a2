package com.fenlator.customer.service.v3;

/**
 * Holds the saved state for recoveryCapability, which suspends once. L$0 carries its one saved
 * value.
 */
@Q9.e_2(c = "com.fenlator.customer.service.v3.CustomerServiceV3Repository", f = "CustomerServiceV3Repository.kt", l = 152, m = "recoveryCapability")
public final class RecoveryCapabilityContinuation extends Q9.c_2 {
    Object L$0;
    Object result;
    int label;
    final CustomerServiceV3Repository this$0;

    public RecoveryCapabilityContinuation(CustomerServiceV3Repository customerServiceV3Repository, Q9.c_2 completion) {
        super(completion);
        this.this$0 = customerServiceV3Repository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered method this frame is resuming. The low bits
        // hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recoveryCapability(null, this);
    }
}

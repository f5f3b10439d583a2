/*
 * Saved state for a suspended `CustomerServiceNotificationCoordinator.refreshNow` call, which is
 * reached through a static helper taking the coordinator. Five `L$` slots keep values across
 * suspensions, `label` records the resume point, and `result` receives the resumed value.
 */
package com.fenlator.customer.service.v3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.fenlator.customer.service.v3.CustomerServiceNotificationCoordinator", f = "CustomerServiceNotificationCoordinator.kt", l = {349,
        143, 151}, m = "refreshNow-IoAF18A")
public final class RefreshNowContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final CustomerServiceNotificationCoordinator this$0;

    public RefreshNowContinuation(CustomerServiceNotificationCoordinator customerServiceNotificationCoordinator, ContinuationImpl completion) {
        super(completion);
        this.this$0 = customerServiceNotificationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells `refreshNow` that it is being re-entered from this frame rather than
        // called afresh.
        this.label |= Integer.MIN_VALUE;
        Object j = CustomerServiceNotificationCoordinator.refreshNow(this.this$0, this);
        // The suspension marker is returned untouched so the caller keeps waiting. Any other
        // result is wrapped in a new `M9.k_2` before it is returned.
        return j == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? j : new M9.k_2<>(j);
    }
}

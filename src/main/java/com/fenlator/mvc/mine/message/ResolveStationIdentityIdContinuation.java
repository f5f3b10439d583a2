/*
 * Saves the state of a MineStationMessageFragment coroutine across one suspension. It has no local
 * slots, so only label and result survive. On resumption it re-enters this$0.findLatestNoticeId
 * with a null first argument and itself, and the method resumes at the saved step.
 */
package com.fenlator.mvc.mine.message;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.mine.message.MineStationMessageFragment", f = "MineStationMessageFragment.kt", l = {129}, m = "resolveStationIdentityId")
public final class ResolveStationIdentityIdContinuation extends ContinuationImpl {
    int label;
    Object result;
    final MineStationMessageFragment this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells the method this call is a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findLatestNoticeId(null, this);
    }

    public ResolveStationIdentityIdContinuation(MineStationMessageFragment mineStationMessageFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mineStationMessageFragment;
    }
}

/*
 * Holds the suspended state of the static PlaybackSleepTimerManager.Companion.monitorStall, and
 * resumes it once an awaited value is delivered.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.service.PlaybackSleepTimerManager", f = "PlaybackSleepTimerManager.kt", l = 67, m = "waitForCurrentSongEnded")
public final class WaitForCurrentSongEndedContinuation extends ContinuationImpl {
    /**
     * One int and two object locals survive suspension; label records the suspension point.
     */
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final PlaybackSleepTimerManager this$0;

    public WaitForCurrentSongEndedContinuation(PlaybackSleepTimerManager watchdog, ContinuationImpl continuation) {
        super(continuation);
        this$0 = watchdog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        // The method is static, so the owning manager is passed explicitly as its first argument.
        return PlaybackSleepTimerManager.Companion.monitorStall(this$0, this);
    }
}

package com.fenlator.utils.timer;

import androidx.media3.exoplayer.C_2;

import callbacks.TaggedConsumer;

import checks.NullChecks;

import disposables.DisposeUtils;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableInterval;

import java.util.concurrent.TimeUnit;

import reactive.EventStream;
import io.reactivex.Scheduler;

import schedulers.SchedulerPool;

/**
 * Calls the listener every second on SchedulerPool.defaultScheduler until cancel.
 */
public final class TickTimer {
    public ConsumerSingleObserver disposable;

    public final void cancel() {
        // Does nothing before start. Otherwise disposal happens only when disposable.a() returns
        // false.
        if (disposable != null && !Boolean.valueOf(disposable.a()).booleanValue() && disposable != null) {
            DisposeUtils.dispose(disposable);
        }
    }

    /**
     * Delay and period are both 1000 ms, so the first tick comes after one second, not at once.
     * The field keeps only the latest subscription, so cancel before starting again.
     */
    public final void start(TickTimer.TickListener listener) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = SchedulerPool.defaultScheduler;
        NullChecks.requireNonNull(unit, "unit is null");
        NullChecks.requireNonNull(scheduler, "scheduler is null");
        EventStream counter = new ObservableInterval(Math.max(0L, 1000L), Math.max(0L, 1000L), unit, scheduler);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new C_2(11, new TickCallback(listener)), new TaggedConsumer(20, new FailureHandler(this)));
        counter.subscribe(observer);
        disposable = observer;
    }

    public static interface TickListener {
        void onTick();
    }
}

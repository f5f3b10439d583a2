package com.fenlator.utils.timer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Calls the listener every second on the computation scheduler until cancel.
 */
public final class TickTimer {
    public Disposable disposable;

    public final void cancel() {
        // Does nothing before start. Otherwise disposal happens only when the subscription is not
        // disposed yet.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Delay and period are both 1000 ms, so the first tick comes after one second, not at once.
     * The field keeps only the latest subscription, so cancel before starting again.
     */
    public final void start(TickTimer.TickListener listener) {
        disposable = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe(tick -> listener.onTick());
    }

    public static interface TickListener {
        void onTick();
    }
}

package com.fenlator.mvc.mine.home.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

/**
 * Only deferred is mutable; scope and lock are fixed once constructed.
 */
public final class ValueHolder<T> {
    public final CoroutineScope scope;
    public Deferred<T> deferred;
    public final Object lock = new Object();

    public ValueHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}

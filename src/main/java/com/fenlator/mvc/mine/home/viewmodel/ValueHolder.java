package com.fenlator.mvc.mine.home.viewmodel;

import kotlinx.coroutines.B_2;
import kotlinx.coroutines.I_2;

/**
 * Only job is mutable; scope and lock are fixed once constructed.
 */
public final class ValueHolder<T> {
    public final B_2 scope;
    public I_2 job;
    public final Object lock = new Object();

    public ValueHolder(B_2 scope) {
        this.scope = scope;
    }
}

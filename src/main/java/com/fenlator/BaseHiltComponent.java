package com.fenlator;

/**
 * Abstract and declares nothing of its own; it only combines the interfaces below.
 */
public abstract class BaseHiltComponent
    implements dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        w9.a_2 {}

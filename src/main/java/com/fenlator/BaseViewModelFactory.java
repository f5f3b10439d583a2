package com.fenlator;

/**
 * ViewModelFactory extends this and overrides a() to return its name-to-provider map.
 */
public abstract class BaseViewModelFactory implements t9.d_2.a_2, w9.a_2 {}

package com.fenlator;

/**
 * ViewModelFactory extends this and overrides getHiltViewModelMap() to return its name-to-provider map.
 */
public abstract class BaseViewModelFactory implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent {}

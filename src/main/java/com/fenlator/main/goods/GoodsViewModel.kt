package com.fenlator.main.goods

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds only an injected SavedStateHandle and exposes no state or methods.
 */
@HiltViewModel
class GoodsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel()

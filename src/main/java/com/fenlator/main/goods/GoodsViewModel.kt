package com.fenlator.main.goods

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The purchase pages' shared state: the saved selection of each page (SavedStateHandle) and a
 * refresh signal on which every page reloads its products.
 */
@HiltViewModel
class GoodsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val refresh = MutableSharedFlow<Unit>()
}

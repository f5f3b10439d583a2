/*
 * Retries selecting the product at a shelf position until the popup holds a selected product. The
 * retry is wrapped in a class whose instance the tab listener launches as a coroutine block,
 * capturing the popup, position and fragment.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.checkTagInfo
import com.fenlator.ui.popup.fragment.ProductShelfFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * 反复尝试选中商品，每 100 毫秒一次，最多重试 20 次。
 */
internal suspend fun ensureProductSelection(
    popup: PlayMediaBuyPopup,
    position: Int,
    currentFragment: ProductShelfFragment
) {
    // The first attempt runs at once. The loop retries only while selectedProduct stays null,
    // waiting 100 ms before each retry. The worst case is 1 + 20 = 21 attempts over about 2000 ms.
    popup.selectProductAt(position, currentFragment)
    var retryCount = 0
    while (retryCount < 20 && popup.selectedProduct == null) {
        delay(100L)
        retryCount++
        popup.selectProductAt(position, currentFragment)
    }
    // Reached only if all 21 attempts left no selection; it ends by calling checkTagInfo with the
    // popup's TAG.
    if (popup.selectedProduct == null) {
        val spuId = popup.spuIdAt(position)
        val logTag = popup.TAG
        popup.buyViewModel.loadedProductClassesFlow.value?.contains(spuId)
        currentFragment.hasProducts()
        checkTagInfo(logTag)
    }
}

/** The block that the tab listener (PlayMediaTabListener) launches: [ensureProductSelection] for the tab it captured. */
class EnsureProductSelectionCoroutine(
    private val popup: PlayMediaBuyPopup,
    private val position: Int,
    private val fragment: ProductShelfFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope argument is not used; the call depends only on the captured popup, position and
     * fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) = ensureProductSelection(popup, position, fragment)
}

package com.fenlator.ui.popup

class ComputePriceCollector(
    private val popup: PlayDramaBuyCoinPopup
) {

    /**
     * Returns at once without suspending, so callers continue immediately.
     */
    suspend fun collect() {
        // Nothing is collected for this popup.
    }
}

package com.fenlator.ui.popup

class CouponDataCollector(
    private val popup: PlayDramaBuyCoinPopup
) {

    /**
     * Completes immediately; no flow is subscribed for this popup.
     */
    suspend fun collect() {
        // Nothing is collected for this popup.
    }
}

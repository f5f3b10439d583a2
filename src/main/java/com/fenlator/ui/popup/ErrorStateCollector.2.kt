package com.fenlator.ui.popup

class ErrorStateCollector(
    private val popup: PlayDramaBuyCoinPopup
) {
    /**
     * Finishes without suspending; errors are not observed through this class.
     */
    suspend fun collect() {
        // Nothing is collected for this popup.
    }
}

package com.fenlator.ui.popup

class LoadingStateCollector(
    private val popup: PlayDramaBuyCoinPopup
) {

    /**
     * Returns straight away; loading state is not collected here.
     */
    suspend fun collect() {
        // Nothing is collected for this popup.
    }
}

package com.fenlator.ui.popup

import com.fenlator.ext.showToast
import kotlinx.coroutines.flow.FlowCollector

class ErrorStateCollector(
    private val popup: PlayDramaBuyCoinPopup
) {
    /**
     * Finishes without suspending; errors are not observed through this class.
     */
    suspend fun collect() {
        // Nothing is collected for this popup.
    }

    // 错误状态收集器
    internal companion object : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            val message = value
            if (message != null) {
                // Null messages are skipped, so clearing the error shows no toast.
                showToast(message)
            }
        }
    }
}

/*
 * Shows each non-null error message from the flow as a toast and skips null emissions.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.showToast
import kotlinx.coroutines.flow.FlowCollector

// 错误状态收集器
internal val ErrorStateCollector = FlowCollector<String?> { message ->
    if (message != null) {
        showToast(message)
    }
}

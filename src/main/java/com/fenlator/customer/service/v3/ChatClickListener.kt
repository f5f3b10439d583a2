/*
 * Routes a click by action code: 0 closes the fragment's panels and then shows the order picker,
 * and any other code asks the view model to retry.
 */
package com.fenlator.customer.service.v3

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ChatClickListener(
    private val fragment: CustomerServiceConversationFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.hidePanels()
                // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed and the picker call never outlives the view.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.showOrderPicker() }
            }
            else -> {
                fragment.viewModel.retry()
            }
        }
    }
}

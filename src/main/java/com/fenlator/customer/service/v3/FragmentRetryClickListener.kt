/*
 * Dispatches a click by action code: 0 closes panels and then shows the form picker, 1 navigates
 * back, 2 toggles the more panel, and any other code toggles voice mode.
 */
package com.fenlator.customer.service.v3

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class FragmentRetryClickListener(
    private val fragment: CustomerServiceConversationFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.hidePanels()
                // Launched in the view lifecycle scope, so it is cancelled once the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.showFormPicker() }
            }
            // The host activity must be a CustomerServiceV3Activity, or the cast throws.
            1 -> {
                (fragment.requireActivity() as CustomerServiceV3Activity).navigateBack(true)
            }
            2 -> {
                fragment.toggleMorePanelFromBinding()
            }
            else -> {
                fragment.toggleVoiceMode()
            }
        }
    }
}

/*
 * Dispatches a click by action code: 0 toggles emoji, 1 navigates back, 2 picks video, and any
 * other code picks an image.
 */
package com.fenlator.customer.service.v3

import android.view.View

internal class FragmentClickListener(
    private val fragment: CustomerServiceConversationFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.toggleEmojiPanelFromBinding()
            // The cast throws ClassCastException unless the host activity is a
            // CustomerServiceV3Activity.
            1 -> (fragment.requireActivity() as CustomerServiceV3Activity).navigateBack(true)
            2 -> fragment.launchVideoPicker()
            else -> fragment.launchImagePicker()
        }
    }
}

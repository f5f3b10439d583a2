/*
 * Applies a region chosen from the popup menu: it stores the region and calling codes, clears the
 * account field, and refreshes the input hint and send button.
 */
package com.fenlator.mvc.account.login.phone

import android.view.MenuItem
import android.widget.PopupMenu
import app.verification.VerificationCountryOptionData

class RegionMenuItemClickListener(
    val regionList: List<VerificationCountryOptionData>,
    val fragment: PhoneLoginFragment,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Item ids must equal list positions, since the id indexes the list directly.
        val option = regionList[menuItem.itemId]
        fragment.selectedRegionCode = option.regionCode.ifBlank { option.callingCode }
        fragment.selectedCallingCode = option.callingCode
        fragment.binding.editText2.setText("")
        fragment.updateAccountInputState(resetCurrentValue = false)
        fragment.updateSmsSendButton()
        return true
    }
}

/*
 * Drawer action that opens customer service tagged DRAWER_FIXED_ENTRY.
 */
package com.fenlator.main

class DrawerFixedEntryAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.openCustomerService("DRAWER_FIXED_ENTRY")
    }
}

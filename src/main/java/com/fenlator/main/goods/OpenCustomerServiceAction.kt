/*
 * On invoke, opens CustomerServiceV3Activity from the given BuyActivity, passing "ORDER_DETAIL" as
 * entryScene and "MEMBER_GOODS" as sourcePage.
 */
package com.fenlator.main.goods

import android.content.Intent
import com.fenlator.customer.service.v3.CustomerServiceV3Activity

class OpenCustomerServiceAction(
    private val activity: BuyActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, CustomerServiceV3Activity::class.java)
                .putExtra("entryScene", "ORDER_DETAIL")
                .putExtra("sourcePage", "MEMBER_GOODS")
        )
    }
}

/*
 * On invoke, shows a short toast with the payment_status_invoking string.
 */
package com.fenlator.main.goods

import android.widget.Toast

class ToastAction(
    private val activity: BuyActivity
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.payment_status_invoking), Toast.LENGTH_SHORT).show()
    }
}

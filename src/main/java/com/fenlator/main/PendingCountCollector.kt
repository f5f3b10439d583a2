package com.fenlator.main

import app.click.ClickRouter
import com.fenlator.customer.service.v3.CustomerServiceHelper
import com.fenlator.customer.service.v3.ReplyAlert
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector

class PendingCountCollector(
    private val activity: MainActivity,
) {

    suspend fun observe() {
        // Shows a snackbar for every reply alert
        CustomerServiceHelper.replyAlerts().collect(PendingCountSnackbar(activity))
    }

    class PendingCountSnackbar(
        val activity: MainActivity,
    ) : FlowCollector<ReplyAlert> {

        override suspend fun emit(value: ReplyAlert) {
            val count = value.messageCount
            val countInt = count.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            val str = activity.resources.getQuantityString(
                R.plurals.customer_service_unread_message,
                countInt,
                count,
            )

            val snackbar = Snackbar.make(
                activity.binding.contentLayout,
                str,
                Snackbar.LENGTH_LONG,
            )
            // Display for 5 seconds
            snackbar.duration = 5000
            snackbar.view.setOnClickListener(
                ClickRouter(
                    activity,
                    5,
                    value,
                ),
            )
            snackbar.show()
        }
    }
}
